/*
 * Item clicks of the user space list on the all-videos screen: a folder opens its detail screen,
 * and a file asks the presenter for its videos.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.resource.views.adapter.UserSpaceAdapter;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivity;

class UserSpaceItemClickListener implements UserSpaceAdapter.OnUserSpaceItemClickListener {
    final AllVideoActivity activity;

    UserSpaceItemClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderClick(UserSpaceFolderBean folder) {
        // The folder's file id and name are handed to the detail screen.
        UserSpaceDetailActivity.start(activity, folder.getFileId(), folder.getFolderName());
    }

    @Override
    public void onFileClick(UserSpaceFileBean fileBean) {
        // A file stays on this screen; only the presenter is asked, by file id.
        activity.presenter.loadUserVideos(fileBean.getFileId());
    }
}
