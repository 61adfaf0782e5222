/*
 * On a share click, when getVideo() is true, passes the adapter's selected files to the presenter
 * as a FileCheckContract. With nothing selected, it shows a prompt toast instead.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.share.contract.FileCheckContract;

import java.util.List;

class PrivateVideoShareClickListener implements View.OnClickListener {
  final SharePrivateVideoActivity activity;

  PrivateVideoShareClickListener(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    if (activity.getVideo()) {
      List<IShareFile> list = activity.adapter.getSelectedFiles();
      // 选中文件
      if (!list.isEmpty()) {
        ((FileCheckContract) activity.presenter).showFileList(list);
      } else {
        activity.showToast(activity.getString(R.string.shared_select_file));
      }
    }
  }
}
