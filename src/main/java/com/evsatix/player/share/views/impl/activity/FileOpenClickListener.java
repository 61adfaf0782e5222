/*
 * Opens the tapped received-apps row as a package install once storage permission is held. Type 1
 * rows stored as a plain path open by file URI after an existence check; other type 1 rows are
 * resolved from a directory and a name through DocumentFile into a File. Type 5 only shows a
 * message, and other types do nothing.
 */
package com.evsatix.player.share.views.impl.activity;

import android.net.Uri;
import android.support.v4.provider.DocumentFile;
import android.text.TextUtils;
import android.view.View;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.io.File;

class FileOpenClickListener implements RecyclerAdapter.ItemClickListener {
  final ReceivedAppsActivity activity;

  FileOpenClickListener(ReceivedAppsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position) {
     // getVideo returns false while write permission is missing, after asking for it or showing
     // the dialog, so this tap is dropped and must be repeated.
     if (activity.getVideo()){
                // The cast assumes every adapter row is a ShareFileEntity.
                ShareFileEntity files = (ShareFileEntity)activity.adapter.getItem(position);
                if (files.getType() ==  1) {
                    if(files.getStoreType()==1){
                        String path = files.getPath();
                        File temFile = new File(path);
                        if (!temFile.exists()) {

                            activity.showToast(activity.getString(R.string.file_not_exit));
                            return;
                        }
                        Uri uri = Uri.parse("file://" + files.getPath());

                        activity.openApk(uri);
                    }else{
                        String path = files.getDir();
                        String name = files.getName();
                        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(name)) {
                            activity.showToast(activity. getString(R.string.file_not_exit));
                            return;
                        }

                        // The directory string becomes a DocumentFile and the named child is
                        // looked up in it; either step giving null ends with the same not-found
                        // toast.
                        DocumentFile doc = FileUtils2.toDocumentFile(path);
                        if (doc == null) {
                            activity.showToast(activity.getString(R.string.file_not_exit));
                            return;
                        }
                        //通过你所想要打开的文件名查找相应的document文件
                        doc = doc.findFile(name);
                        if(doc == null){
                            activity.showToast(activity.getString(R.string.file_not_exit));
                            return;
                        }

                        // Uses the player's FileUtils2, not the fileshare one used above, to turn
                        // the document URI into a File.
                        File file = com.evsatix.player.utils.FileUtils2.getFileFromUri(doc.getUri());
                        activity.openApk(Uri.fromFile(file));
                    }
                }else if(files.getType() ==  5){
                   activity.showToast( activity.getString(R.string.please_read_cocats));
                }
            }
  }
}
