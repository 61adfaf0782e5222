/*
 * Makes the send screen's layout square by setting its height to its width once a global layout
 * pass has measured it.
 */
package com.evsatix.player.share.views.impl.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class LayoutSquareListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ShareSendActivityNew activity;

    LayoutSquareListener(ShareSendActivityNew activity) {
        this.activity = activity;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        int width = activity.layout.getWidth();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.layout.getLayoutParams();
        lp.height = width;
        activity.layout.setLayoutParams(lp);
        // Removing itself stops the height change, which triggers another layout, from re-entering
        // this callback; this removal method needs API 16.
        activity.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
