/*
 * Click handler that hides HotVideoFragment's flAdContent with GONE, so it no longer takes layout
 * space.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class HideAdClickListener implements View.OnClickListener{
    final  HotVideoFragment fragment;
    HideAdClickListener(HotVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.flAdContent.setVisibility(View.GONE);
    }
}
