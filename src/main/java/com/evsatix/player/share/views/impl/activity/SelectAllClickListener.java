/*
 * Toggles the select-all checkbox, then applies its new state to the fragment that
 * findPagerFragment returns for the pager.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.player.share.views.impl.ShareImageView;

class SelectAllClickListener implements View.OnClickListener {
    final ShareFileActivityNew activity;

    SelectAllClickListener(ShareFileActivityNew e) {
        activity = e;
    }

    @Override
    public void onClick(View v) {
        // The checkbox is flipped first, so the isChecked() read on the next line already gives
        // the new state.
        activity.selelctAll.setChecked(!activity.selelctAll.isChecked());
        ((ShareImageView) ShareFileActivityNew.findPagerFragment(activity.pager, activity.pagerAdapter)).setAllSelected(activity.selelctAll.isChecked());
    }
}
