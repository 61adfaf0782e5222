package com.evsatix.player.widget.groupimageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Grid images given as paths or URLs (video thumbnails), loaded with Glide.
 */
public class SimpleStringAdapter extends NineGridImageViewAdapter<String> {

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(imageView);
    }
}
