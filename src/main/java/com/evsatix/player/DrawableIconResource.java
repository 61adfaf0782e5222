/*
 * Glide resource wrapping a Drawable. For a BitmapDrawable, getSize reports the bitmap's byte
 * count, and for any other drawable type it reports 1, so the cache counts such drawables at a
 * nominal size. recycle releases nothing.
 */
package com.evsatix.player;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.util.Util;

class DrawableIconResource extends DrawableResource<Drawable> {
    final DrawableIconDecoder decoder;

    DrawableIconResource(DrawableIconDecoder decoder, Drawable drawable) {
        super(drawable);
        this.decoder = decoder;
    }

    @Override
    public int getSize() {
        if (drawable instanceof BitmapDrawable) {
            return Util.getBitmapByteSize(((BitmapDrawable) drawable).getBitmap());
        } else {
            return 1;
        }
    }

    @Override
    public void recycle() {

    }
}
