/*
 * Routes taps in a user space folder list: a file opens its video detail screen, and a folder
 * opens another UserSpaceDetailActivity for that folder's id and name.
 */
package com.evsatix.player.resource.views.impl.activity;

import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;
import com.evsatix.player.resource.views.adapter.UserSpaceAdapter;

class UserSpaceDetailItemListener implements UserSpaceAdapter.OnUserSpaceItemClickListener {

	final UserSpaceDetailActivity activity;

	UserSpaceDetailItemListener(UserSpaceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFileClick(UserSpaceFileBean fileBean) {
		HotVideoDetailsActivity.launch(activity, fileBean.getFileId());
	}

	@Override
	public void onFolderClick(UserSpaceFolderBean folderBean) {
		// Each folder tap starts a new detail screen above this one, so nested folders stack and
		// going back returns one level at a time.
		UserSpaceDetailActivity.start(activity, folderBean.getFileId(), folderBean.getFolderName());
	}
}
