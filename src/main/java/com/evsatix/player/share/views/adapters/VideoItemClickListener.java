package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;

/**
 * Click listener for video items (kind 1102).
 *
 * Toggles isSelected on the folder, calls adapter.set(position, folder), updates
 * VideoFolderAdapter.selectedFiles and reports the selected count to the selection count listener.
 */
class VideoItemClickListener implements View.OnClickListener {

    final VideoFolderAdapter adapter;
    final PlayFolder folder;
    final int position;

    VideoItemClickListener(VideoFolderAdapter adapter, PlayFolder folder, int position) {
        this.adapter = adapter;
        this.folder = folder;
        this.position = position;
    }

    @Override public void onClick(View v) {
        Boolean selected = !folder.isSelected();
        folder.setSelected(selected);

        adapter.set(position, folder);

        if(selected.booleanValue()) {
            if(!adapter.selectedFiles.contains(folder)) {
                adapter.selectedFiles.add(folder);
            }
        } else if(adapter.selectedFiles.contains(folder)) {
            adapter.selectedFiles.remove(folder);
        }

        if(adapter.selectionCountListener != null) {
            adapter.selectionCountListener.onSelectionCountChanged(adapter.getSelectedCount());
        }
    }
}
