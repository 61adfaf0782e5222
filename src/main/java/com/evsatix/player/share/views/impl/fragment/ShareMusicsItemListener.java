/*
 * Forwards a music item toggle from MusicShareAdapter to a hosting ShareFileActivityNew, along
 * with whether the adapter now has every item selected. It does nothing when the fragment is
 * detached or hosted elsewhere.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.support.v4.app.FragmentActivity;

import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;
import com.evsatix.player.share.views.adapters.MusicShareAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;

class ShareMusicsItemListener implements MusicShareAdapter.OnMusicSelectedListener {
    final ShareMusicsFragment  fragment;
    ShareMusicsItemListener( ShareMusicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(ShareMusicItem item,boolean isSelected) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof ShareFileActivityNew) {
            ShareFileActivityNew shareFileActivityNew = (ShareFileActivityNew) activity;

            // Recomputed from the adapter on each toggle, so the fragment's selected flag, later
            // reported by setUserVisibleHint, matches the list.
            fragment.selected = fragment.adapter.isAllSelected();
            shareFileActivityNew.updateSelectionSynced(fragment.selected,isSelected,item);
        }
    }
}
