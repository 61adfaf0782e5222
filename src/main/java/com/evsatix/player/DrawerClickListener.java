/*
 * Click handler that calls openDrawer on the activity's hsv with its flMenu view, whichever view
 * was clicked.
 */
package com.evsatix.player;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final MainActivity activity;

    DrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hsv.openDrawer(activity.flMenu);
    }
}
