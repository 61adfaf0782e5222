/*
 * Receives loaded video folders. Each emitted list is appended to the adapter, and the select-all
 * checkbox is then set from whether every item is selected.
 */
package com.evsatix.player.share.views.impl.activity;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

 class ShareSelectVideosFoldersSubscriber extends Subscriber<List<PlayFolder>> {
    final ShareSelectVideosActivity activity;

    ShareSelectVideosFoldersSubscriber(ShareSelectVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<PlayFolder> folders) {
        showFolders(folders);
    }

    public void showFolders(List<PlayFolder> folderList){
        // addAll appends rather than replaces, so each emission adds to the folders already shown.
        activity.videoAdapter.addAll(folderList);
        // The check runs after addAll, so it also covers the folders just added.
        boolean isAll = activity.videoAdapter.areAllSelected();
        if (isAll) {
            activity.selectAll.setChecked(true);
        } else {
            activity.selectAll.setChecked(false);
        }
    }
}
