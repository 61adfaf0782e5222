/*
 * Callback that receives scroll values as x and y floats.
 */
package com.evsatix.player.base2;

public interface ScrollListener {
    void onScroll(float x, float y);
}
