/*
 * Next and previous handler for the media controller, stepping through the player's folderList. A
 * move happens only when the list is non-empty, an item is selected (index not -1) and the target
 * index stays in range. It then saves history, shifts selectedFolderIndex, rebuilds playBean with
 * the same type and source around the new folder, and resets playback; otherwise a toast says
 * there is no next or previous item.
 */
package com.evsatix.player.player.views.impl.activity;

import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.util.ZedMediaController;

class MediaControllerListener implements ZedMediaController.NextPrevListener {

    final PlayerMainActivity activity;

    MediaControllerListener(PlayerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        // Example: with 3 items and index 2, the check 2 + 1 < 3 fails, so the last item shows the
        // no-next toast.
        if (activity.folderList.size() > 0 && activity.selectedFolderIndex != -1 && activity.selectedFolderIndex + 1 < activity.folderList.size()) {
            // History is saved before the index and bean change, so it records the item being
            // left.
            activity.saveHistory(false);
            activity.selectedFolderIndex = activity.selectedFolderIndex + 1;
            activity.playBean = new PlayBean(activity.playBean.getType(), activity.playBean.getSource(), (PlayFolder) activity.folderList.get(activity.selectedFolderIndex));
            activity.resetPlayback();
        } else {
            Toast.makeText(activity, activity.getString(R.string.play_no_next), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrevious() {
        if (activity.folderList.size() > 0 && activity.selectedFolderIndex != -1 && activity.selectedFolderIndex - 1 >= 0) {
            activity.saveHistory(false);
            activity.selectedFolderIndex = activity.selectedFolderIndex - 1;
            activity.playBean = new PlayBean(activity.playBean.getType(), activity.playBean.getSource(), (PlayFolder) activity.folderList.get(activity.selectedFolderIndex));
            activity.resetPlayback();
        } else {
            Toast.makeText(activity, activity.getString(R.string.play_no_pre), Toast.LENGTH_SHORT).show();
        }
    }
}
