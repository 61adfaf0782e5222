/*
 * One-shot global layout listener that makes the activity's layout square. It sets the layout's
 * height to its measured width, then unregisters itself so the resize does not repeat on later
 * layout passes.
 */
package com.evsatix.player.share.views.impl.activity;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ShareReceivedSquareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShareReceivedActivityNew activity;

    ShareReceivedSquareLayoutListener(ShareReceivedActivityNew activity) {
        this.activity = activity;
    }

    /**
     * removeOnGlobalLayoutListener exists only from API 16, which is why the method carries this
     * target annotation.
     */
    @TargetApi(16)
    @Override
    public void onGlobalLayout() {
        int layoutWidth = activity.layout.getWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity
                .layout.getLayoutParams();
        layoutParams.height = layoutWidth;
        activity.layout.setLayoutParams(layoutParams);
        activity.layout.getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
    }
}
