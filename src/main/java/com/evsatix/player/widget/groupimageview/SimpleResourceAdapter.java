/*
 * Shows each grid item by setting a drawable resource id as the image of the ImageView that the
 * base adapter creates.
 */
package com.evsatix.player.widget.groupimageview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Grid images given as drawable resource ids.
 */
public class SimpleResourceAdapter extends NineGridImageViewAdapter<Integer> {

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, Integer resId) {
        imageView.setImageResource(resId);
    }
}
