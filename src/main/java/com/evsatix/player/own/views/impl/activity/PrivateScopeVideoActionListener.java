/*
 * Handles video gestures in the private-scope list. A tap starts PlayerMainActivity with a
 * private-type PlayBean wrapping the tapped item. The action button opens a sheet with three
 * handlers: show the video's details, call the presenter's moveScope, or delete the item. The
 * position, coordinates and size passed to onVideoAction are not used, and selection changes are
 * ignored.
 */
package com.evsatix.player.own.views.impl.activity;

import android.content.Intent;

import com.evsatix.player.base.database.model.entity.MediaItem;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.adapter.FolderPresenter;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.widget.modialog.MoProgressView;

import java.util.Collections;

class PrivateScopeVideoActionListener implements FolderPresenter.VideoListener {
    final PrivateScopeActivity activity;

    PrivateScopeVideoActionListener(PrivateScopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoClick(PlayFolder folder) {
        Intent intent = new Intent(activity, PlayerMainActivity.class);
        // The key string is used exactly as written, so whatever reads the extra must use the same
        // spelling.
        intent.putExtra("extar_video", new PlayBean(PlayBean.TYPE_PRIVATE, folder));
        activity.startActivity(intent);
    }

    @Override
    public void onVideoAction(PlayFolder folder, int position, int x, int y, int height, int width) {
        // The sheet type depends on whether this screen is the root (parentFolder null) or a
        // screen inside a folder.
        activity.progressHud.showLocalMore(activity.parentFolder == null ? MoProgressView.TYPE_OPEAT_PRIVATE_VIDEO
                        : MoProgressView.TYPE_OPEAT_PRIVATE_FOLDER_VIDEO, false,
                v -> activity.progressHud.showVideoDetil(((MediaItem) folder.getItems().get(0)).getPath()),
                v -> {
                    activity.progressHud.dismiss();
                    // The sheet is dismissed before the presenter is called, and the item is
                    // wrapped in a one-element list.
                    activity.presenter.moveScope(activity.getVideo(), Collections.singletonList(folder));
                },
                null, null, null,
                v -> {
                    activity.progressHud.dismiss();
                    // Deletion goes through the same deleteFolders call that folders use.
                    activity.presenter.deleteFolders(activity.getVideo(), Collections.singletonList(folder));
                });
    }

    @Override
    public void onSelectionChanged(Boolean edit) {
    }
}
