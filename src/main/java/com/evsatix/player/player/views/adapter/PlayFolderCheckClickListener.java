/*
 * Handles a tap on a row's check box by flipping the bound folder's selected flag, passing the
 * folder to the adapter's presenter through saveFolder, and keeping the adapter's selectedFolders
 * list in step. The adapter's selection listener is told last, after the list already reflects the
 * change.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.player.models.db.entity.PlayFolder;

class PlayFolderCheckClickListener implements View.OnClickListener {

    final PlayFolder folder;
    final PlayFolderAdapter adapter;

    PlayFolderCheckClickListener(PlayFolderAdapter adapter, PlayFolder item) {
        this.adapter = adapter;
        this.folder = item;
    }

    @Override
    public void onClick(View v) {

        // The flag is flipped first, so the branch below reads the new state.
        folder.setSelected(!folder.getSelected());
        adapter.saveFolder(folder);

        // The contains checks keep the list free of duplicates and make removal a no-op for absent
        // folders.
        if (folder.getSelected()){
            //add select
            if (adapter.selectedFolders != null && !adapter.selectedFolders.contains(folder)){
                adapter.selectedFolders.add(folder);
            }

        } else {
            // remove
            if (adapter.selectedFolders != null && adapter.selectedFolders.contains(folder)){
                adapter.selectedFolders.remove(folder);
            }
        }

        if (adapter.selectionListener != null){
            adapter.selectionListener.onFolderCheckChanged(folder);
        }

    }
}
