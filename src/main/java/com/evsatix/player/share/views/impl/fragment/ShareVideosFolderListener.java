/*
 * Forwards a folder check from SelectableFolderAdapter to a hosting ShareFileActivityNew, along
 * with whether the adapter now has every folder selected. It does nothing when the fragment is
 * detached or hosted elsewhere.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.support.v4.app.FragmentActivity;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.share.views.adapters.SelectableFolderAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;

class ShareVideosFolderListener implements SelectableFolderAdapter.FolderSelectionListener {
    final ShareVideosFragment  fragment;
    ShareVideosFolderListener( ShareVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderSelected(boolean isSelected, PlayFolder folder) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity instanceof ShareFileActivityNew) {
            ShareFileActivityNew shareFileActivityNew = (ShareFileActivityNew) activity;

            // Recomputed from the adapter on every change, so the fragment's selected flag, read
            // by setUserVisibleHint, matches the list.
            fragment.selected = fragment.adapter.isAllSelected();
            shareFileActivityNew.updateSelectionSynced(fragment.selected,isSelected,folder);
        }
    }
}
