/*
 * Touch handler for VideoFolderAdapter rows that reports where a finger first lands.
 */
package com.evsatix.player.player.views.adapter;

import android.view.MotionEvent;
import android.view.View;

class ItemTouchListener implements View.OnTouchListener {
    final VideoFolderAdapter adapter;

    ItemTouchListener(VideoFolderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (adapter.touchHandler != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.touchHandler.onScroll(motionEvent.getRawX(), motionEvent.getRawY());
        }
        // Only ACTION_DOWN is passed on, with raw screen coordinates; returning false leaves the
        // event to the view, so click and long-click still work.
        return false;
    }
}
