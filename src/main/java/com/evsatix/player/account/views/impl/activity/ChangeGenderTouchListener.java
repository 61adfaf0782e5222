/*
 * Gives touch feedback on the change-gender label: it takes a pressed color while a finger is down
 * and turns black on release.
 */
package com.evsatix.player.account.views.impl.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ChangeGenderTouchListener implements View.OnTouchListener {
    private final ChangeInfoActivity activity;

    ChangeGenderTouchListener(ChangeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.changeGenderTv.setTextColor(Color.parseColor("#00c5f6"));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.changeGenderTv.setTextColor(Color.parseColor("#000000"));
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
