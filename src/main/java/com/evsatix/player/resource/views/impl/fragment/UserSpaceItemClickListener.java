/*
 * Routes taps in the user-space list. A file opens the play-detail HUD with a
 * PlayDetailSearchListener bound to that file, and a folder opens UserSpaceDetailActivity with
 * that folder's id and name.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.resource.views.adapter.UserSpaceAdapter;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivity;

class UserSpaceItemClickListener implements UserSpaceAdapter.OnUserSpaceItemClickListener {
  final UserStationFragment fragment;

  UserSpaceItemClickListener(UserStationFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onFileClick(UserSpaceFileBean fileBean) {
    // A new search listener is made for each tap, so its download and play callbacks act on the
    // file that was tapped.
    this.fragment.playDetailHud.show(fileBean.getFileId(), 2, SearchVideoBean.LOCATION_USERSPACE, new PlayDetailSearchListener(this, fileBean), Boolean.valueOf(false));
  }

  @Override public void onFolderClick(UserSpaceFolderBean folderBean) {
    UserSpaceDetailActivity.start(this.fragment.getActivity(), folderBean.getFileId(), folderBean.getFolderName());
  }
}
