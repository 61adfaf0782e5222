/*
 * Maps each interval tick to a drawable id by cycling through LoadingAnimation's shared frame
 * table.
 */
package com.evsatix.player.player.util;

import rx.functions.Func1;

class FrameIndexMapper implements Func1<Long, Integer> {
    final LoadingAnimation animation;

    FrameIndexMapper(LoadingAnimation loadinganimation) {
        animation = loadinganimation;
    }

    @Override
    public Integer call(Long tick) {
        return frameForTick(tick);
    }

    public Integer frameForTick(Long tick) {
        // For example, tick 25 with 12 frames gives index 1. The table must be non-empty for the
        // modulo.
        int i = (int) (tick % (long) LoadingAnimation.loadingFrames.length);
        return LoadingAnimation.loadingFrames[i];
    }

}
