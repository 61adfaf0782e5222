package com.evsatix.player.widget.groupimageview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one item of a NineGridImageView into its image view.
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
