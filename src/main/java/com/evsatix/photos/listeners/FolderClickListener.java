/*
 * When an album row in the folder list is tapped, this handler loads that album's images into the
 * fragment's grid adapter and then toggles the folder list closed.
 */
package com.evsatix.photos.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.evsatix.photos.model.Album;

class FolderClickListener implements AdapterView.OnItemClickListener {
    final PhotoGridFragment fragment;

    FolderClickListener(PhotoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Album album = (Album) parent.getAdapter().getItem(position);
        this.fragment.imageAdapter.setItems(album.getItems());
        this.fragment.toggleFolderList();
    }
}
