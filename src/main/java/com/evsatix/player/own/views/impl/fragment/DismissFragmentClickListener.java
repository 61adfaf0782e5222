/*
 * Click handler that only dismisses the given fragment's confirm dialog and takes no other action.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

class DismissFragmentClickListener implements View.OnClickListener{

    final DownLoadAllFragment fragment;

    DismissFragmentClickListener(DownLoadAllFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.confirmDialog.dismiss();
    }
}
