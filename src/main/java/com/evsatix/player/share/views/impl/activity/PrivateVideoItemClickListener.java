/*
 * On an item click, when getVideo() is true and the item's kind is 1101, opens another
 * SharePrivateVideoActivity for that item's id. The current selection goes along, and the result
 * is expected under request code 1103. Other kinds, and clicks while getVideo() is false, do
 * nothing.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.ArrayList;

class PrivateVideoItemClickListener implements RecyclerAdapter.ItemClickListener {
  final SharePrivateVideoActivity activity;

  PrivateVideoItemClickListener(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(View view, int position) {
    if (activity.getVideo()) {
      // The cast requires the adapter to hold a PlayFolder at every clickable position.
      PlayFolder item = (PlayFolder) activity.adapter.getItem(position);
      ArrayList<IShareFile> list = activity.adapter.getSelectedFiles();
      // 进入下一级
      if (item.getKind()==1101) {
        Intent intent = new Intent(activity.getApplicationContext(), SharePrivateVideoActivity.class);
        intent.putExtra("extra_parent_id", item.getId());
        // The selection is attached under the same key the password screen uses when it opens this
        // activity.
        intent.putParcelableArrayListExtra("extar_select_playfolders", list);
        activity.startActivityForResult(intent, 1103);
      }
    }
  }
}
