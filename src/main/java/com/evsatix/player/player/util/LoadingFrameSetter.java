/*
 * Sets a frame drawable id as the background of the animation's ImageView. It runs on the main
 * thread because of LoadingAnimation's observeOn.
 */
package com.evsatix.player.player.util;

import android.widget.ImageView;

import rx.functions.Action1;

class LoadingFrameSetter implements Action1<Integer> {
    final LoadingAnimation animation;

    LoadingFrameSetter(LoadingAnimation loadinganimation)
    {
        animation = loadinganimation;
    }

    @Override
    public void call(Integer integer)
    {
        applyFrame(integer);
    }

    public void applyFrame(Integer integer)
    {
        ImageView imageview = (ImageView)animation.viewRef.get();
        // If the view has been reclaimed, the frame is skipped, but ticks continue until stop.
        if (imageview != null)
        {
            imageview.setBackgroundResource(integer.intValue());
        }
    }
}
