/*
 * Handles a tap on an item of the activity's image list. Only when the activity's getVideo check
 * returns true is the tapped entry's path shown in a zoom window placed in R.id.container.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

class ReceivedImagesItemClickListener implements RecyclerAdapter.ItemClickListener {
  final ReceivedImagesActivity activity;

  ReceivedImagesItemClickListener(ReceivedImagesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    if (activity.getVideo()){
      // The cast requires the adapter to hold ShareFileEntity items; any other item type throws
      // ClassCastException here.
      ShareFileEntity file = (ShareFileEntity) activity.imageAdapter.getItem(position);
      activity.showZoomWindow(file.getPath(), activity.getSupportFragmentManager(), view, R.id.container);
    }
  }
}
