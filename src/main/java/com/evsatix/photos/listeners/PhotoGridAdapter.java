/*
 * Grid adapter over picture items that shows a fixed placeholder for the camera cell and loads
 * every other item's file through Glide as a center-cropped thumbnail. setItems replaces its own
 * copy of the items and refreshes the grid.
 */
package com.evsatix.photos.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.evsatix.photos.model.ImageItemNew;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageItemNew> items = new ArrayList<ImageItemNew>();

    PhotoGridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ImageItemNew> list) {
        items.clear();
        // The caller's list is copied, so changes to it show only after setItems runs again.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImageItemNew getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated only when no recycled view is given.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.photo_iv);
        ImageItemNew item = getItem(position);
        if (item.getType() == ImageItemNew.TYPE_CAMERA) {
            // Clearing cancels any pending load on a recycled view, so an earlier picture cannot
            // land on the camera cell after the placeholder is set.
            Glide.clear(image);
            image.setImageResource(R.drawable.ic_widget_placeholder);
        } else {
            Glide.with(context).load(new File(item.getPath())).centerCrop().placeholder(R.drawable.pic_load_defaut).into(image);
        }
        return convertView;
    }
}
