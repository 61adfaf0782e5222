/*
 * Toggles the selection flag of one folder row when it is clicked, writes the folder back into the
 * adapter at the position captured at bind time, and reports the new state to the adapter's
 * selection listener when one is set.
 */
package com.evsatix.player.share.views.adapters;

import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;

/**
 * SelectableFolderAdapter checkbox click listener for local video rows (kind 1102).
 */
class FolderSelectClickListener implements View.OnClickListener {

    final SelectableFolderAdapter adapter;
    final PlayFolder folder;
    final int position;

    FolderSelectClickListener(SelectableFolderAdapter adapter, PlayFolder folder, int position) {
        this.adapter = adapter;
        this.folder = folder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Boolean selected = !folder.isSelected();
        folder.setSelected(selected);
        adapter.set(position, folder);

        if (adapter.selectionListener != null) {
            adapter.selectionListener.onFolderSelected(selected, folder);
        }
    }
}
