/*
 * Click handler that only closes TdVideoFragment's progressHud dialog and changes nothing else.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final TdVideoFragment fragment;

    DismissClickListener(TdVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.progressHud.dismiss();
    }
}
