/*
 * Opens a received file when a list item is tapped and the activity's getVideo check returns true.
 * The tapped ShareFileEntity is first checked for existence: by its path for store type 1, and by
 * its dir and name for any other type. If any check fails, the file_not_exit toast is shown and
 * the method returns without starting anything. If all checks pass, an open intent is built from
 * the store type and path and started.
 */
package com.evsatix.player.share.views.impl.activity;

import android.content.Intent;
import android.support.v4.provider.DocumentFile;
import android.text.TextUtils;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.io.File;

class ReceivedMusicsItemClickListener implements RecyclerAdapter.ItemClickListener {
  final ReceivedMusicsActivity activity;

  ReceivedMusicsItemClickListener(ReceivedMusicsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
    if (activity.getVideo()){
      ShareFileEntity file = (ShareFileEntity) activity.adapter.getItem(position);
      // store type 1: plain file path; otherwise a document tree directory
      if(file.getStoreType()==1){
        File file1 = new File(file.getPath());
        if(!file1.exists()){
          activity.showToast(activity.getString(R.string.file_not_exit));
          return;
        }
      }else {
        // TextUtils.isEmpty is true for null or zero-length text, so a missing dir or name stops
        // here before any storage lookup.
        if(TextUtils.isEmpty(file.getDir())||TextUtils.isEmpty(file.getName())){
          activity.showToast(activity.getString(R.string.file_not_exit));
          return;
        }
        DocumentFile documentFile = FileUtils2.toDocumentFile(file.getDir());
        if(documentFile==null){
          activity.showToast(activity.getString(R.string.file_not_exit));
          return;
        }
        // findFile searches the directory's children for one with this exact name and returns null
        // when none matches.
        DocumentFile documentFile1 = documentFile.findFile(file.getName());
        if(documentFile1==null){
          activity.showToast(activity.getString(R.string.file_not_exit));
          return;
        }
      }
      Intent intent = activity.buildOpenFileIntent(file.getStoreType(), file.getPath());
      activity.startActivity(intent);
    }
  }
}
