/*
 * Handles folder gestures in the private-scope list. A tap starts a new PrivateScopeActivity with
 * the tapped folder as its parent, so the screens nest one per folder level. A long press opens an
 * action sheet. One of its handlers reopens the shared folder dialog to rename the folder, and the
 * other deletes it through the presenter. Selection changes are ignored.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.FolderPresenter;
import com.evsatix.player.widget.modialog.MoProgressView;

import java.util.Collections;

class PrivateScopeFolderActionListener implements FolderPresenter.FolderListener {
    final PrivateScopeActivity activity;

    PrivateScopeFolderActionListener(PrivateScopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderClick(PlayFolder folder) {
        // The folder travels in the extra, so it must be a type Intent.putExtra accepts, such as
        // Serializable or Parcelable.
        Intent intent = new Intent(activity, PrivateScopeActivity.class);
        intent.putExtra(PrivateScopeActivity.EXTRA_PARENT_FOLDER, folder);
        activity.startActivity(intent);
    }

    @Override
    public void onFolderLongClick(PlayFolder folder, int position) {
        // The sheet type depends on whether this screen is the root (parentFolder null) or a
        // screen inside a folder.
        activity.progressHud.showLocalMore(activity.parentFolder == null ? MoProgressView.TYPE_OPEAT_PRIVATE_FOLDER
                        : MoProgressView.TYPE_OPEAT_PRIVATE_IN_FOLDER, false, null, null, null, null,
                v -> {
                    // Both handlers dismiss the sheet before they act.
                    activity.progressHud.dismiss();
                    activity.folderDialog.setName(folder.getName());
                    // Code 1002 sends the dialog listener down its rename branch, and position
                    // tells it which adapter item to rename.
                    activity.folderDialog.show(1002, position, activity.getSupportFragmentManager());
                },
                v -> {
                    activity.progressHud.dismiss();
                    // deleteFolders takes a list, so the single folder is wrapped in an immutable
                    // one-element list.
                    activity.presenter.deleteFolders(activity.getVideo(), Collections.singletonList(folder));
                });
    }

    @Override
    public void onSelectionChanged(Boolean edit) {
    }
}
