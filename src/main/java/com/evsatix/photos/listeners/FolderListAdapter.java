/*
 * List adapter for picture folders that keeps its own copy of the albums and shows each one's
 * name, picture count and first picture as cover. setAlbums replaces the whole list and refreshes
 * the view.
 */
package com.evsatix.photos.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.evsatix.photos.model.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FolderListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Album> albums = new ArrayList<Album>();

    FolderListAdapter(Context context) {
        this.context = context;
    }

    void setAlbums(List<Album> list) {
        albums.clear();
        // The caller's list is copied, so later changes to it do not reach the adapter until
        // setAlbums runs again.
        albums.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Album getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is given.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_folder, parent, false);
        }
        Album album = getItem(position);
        // getPathList skips the camera cell, so the count and cover come from real pictures only;
        // for example, the camera cell plus 10 pictures shows a count of 10.
        List<String> paths = album.getPathList();
        ((TextView) convertView.findViewById(R.id.folder_name)).setText(album.getName());
        ((TextView) convertView.findViewById(R.id.folder_count)).setText(String.valueOf(paths.size()));
        ImageView cover = (ImageView) convertView.findViewById(R.id.folder_cover);
        // An album with no pictures gets no cover load.
        if (!paths.isEmpty()) {
            Glide.with(context).load(new File(paths.get(0))).centerCrop().placeholder(R.drawable.pic_load_defaut).into(cover);
        }
        return convertView;
    }
}
