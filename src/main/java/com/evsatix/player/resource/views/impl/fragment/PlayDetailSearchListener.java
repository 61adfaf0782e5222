/*
 * Callbacks from the play-detail dialog opened on a user-space file, routed back to the station
 * fragment through the parent item listener. Playing on mobile data first asks for confirmation,
 * with DismissClickListener and ConfirmClickListener as the buttons. Downloading first stores the
 * chosen beans on the fragment. It then starts the download, shows the permission explanation, or
 * requests write-storage permission, depending on permission state and whether it was asked
 * before.
 */
package com.evsatix.player.resource.views.impl.fragment;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;

class PlayDetailSearchListener implements MoPlayDetailHUD.OnSearchListener {
  final UserSpaceItemClickListener parent;
  /**
   * The tapped file; only enterShare reads it, for its file id.
   */
  final UserSpaceFileBean fileBean;

  PlayDetailSearchListener(UserSpaceItemClickListener parent, UserSpaceFileBean fileBean) {
    this.parent = parent;
    this.fileBean = fileBean;
  }

  @Override public void searchDetailSuccess(SearchVideoBean searchBean) {
  }

  @Override public void enterPlay(SearchVideoBean vo) {
    // On mobile data, ask before playing
    if (NetworkUtils.getNetworkType(this.parent.fragment.getContext()) == NetworkUtils.NetworkType.NET_MOBILE) {
      // Cancel only closes the dialog; confirm plays this video and then closes it.
      this.parent.fragment.progressHud.showTwoButton(this.parent.fragment.getString(R.string.player_task_continue_bymobile), this.parent.fragment.getString(R.string.cancel), new DismissClickListener(this), this.parent.fragment.getString(R.string.confirm), new ConfirmClickListener(this, vo));
    } else {
      this.parent.fragment.showVideo(vo);
    }
  }

  @Override public void enterDownload(SearchVideoBean vo, SearchVideoDownloadBean downloadBean) {
    // Both beans are stored before any branch, because DownloadClickListener later reads these
    // fields from the fragment to build the task.
    this.parent.fragment.downloadBean = downloadBean;
    this.parent.fragment.videoBean = vo;
    // With the permission already granted, the download starts at once.
    if (DownloadUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.parent.fragment.getContext())) {
      this.parent.fragment.startDownload();
    } else if (FirstPermissionConfig.getFirstWriteSdPermission()) {
      // Permission was already requested once; show the explanation dialog instead
      DownloadUtil.showPermissionDialog(this.parent.fragment.getContext());
    } else {
      // The request code tags the permission result for the fragment.
      DownloadUtil.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.parent.fragment.getActivity(), this.parent.fragment.permissionRequestCode);
      // The flag is set right after the first request, so the next attempt takes the
      // explanation-dialog branch.
      FirstPermissionConfig.setFirstWriteSdPermission(Boolean.valueOf(true));
    }
  }

  @Override public void enterShare() {
    if (NetworkUtils.ensureNetworkConnected(this.parent.fragment.getContext()) && StringUtils.isNotEmpty(this.fileBean.getFileId())) {
    }
  }
}
