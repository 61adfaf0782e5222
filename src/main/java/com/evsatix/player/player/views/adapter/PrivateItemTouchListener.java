/*
 * Reports the screen coordinates of each touch-down on a private row to the adapter's scroll
 * callback, if one is set.
 */
package com.evsatix.player.player.views.adapter;

import android.view.MotionEvent;
import android.view.View;

class PrivateItemTouchListener implements View.OnTouchListener {
    final PrivateFolderAdapter adapter;

    PrivateItemTouchListener(PrivateFolderAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (adapter.touchCallback!=null){
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                adapter.touchCallback.onScroll(event.getRawX(), event.getRawY());
            }
        }
        // Returning false leaves the event unconsumed, so click and long-click handling still run.
        return false;
    }
}
