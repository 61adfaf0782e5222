/*
 * Watches every layout pass of the search screen and starts the show animation for the search word
 * panel. It does so when the visible window shrinks by something other than the navigation bar.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.evsatix.player.widget.immerse.StatusBarUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SearchResultActivity activity;

    KeyboardLayoutListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        Rect frame = new Rect();
        activity.searchWordLl.getWindowVisibleDisplayFrame(frame);
        int screenHeight = activity.searchWordLl.getContext().getResources().getDisplayMetrics().heightPixels;

        // For example, a screen of 1920 with a frame bottom of 1100 gives 820 and triggers, while
        // a bottom of 1794 with a 126-pixel navigation bar gives 126 and is ignored.
        int heightDiff = screenHeight - frame.bottom;
        // soft keyboard covers part of the screen other than the navigation bar
        if (heightDiff != 0 && Math.abs(heightDiff) != StatusBarUtils.getNavi_height() && !activity.isSearchWordVisible) {
            // Cancelling a running hide first keeps the two animations from fighting over the
            // panel.
            if (activity.hideAnimator != null && activity.hideAnimator.isRunning()) {
                activity.hideAnimator.cancel();
            }
            activity.createShowAnimator();
            activity.showAnimator.start();
        }

    }

}
