package com.evsatix.player.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Resizes the activity content when the soft keyboard changes the visible area.
 */
public class KeyboardResizer {
    private View contentView;
    private int lastVisibleHeight;

    private FrameLayout.LayoutParams contentParams;

    /**
     * Install keyboard resize for activity.
     *
     * @param activity Target activity
     */
    public static void install(Activity activity) {
        new KeyboardResizer(activity);
    }
    private KeyboardResizer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(this));
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();

    }
    final void adjustLayout() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int heightDiff = rootHeight - visibleHeight;
            // more than a quarter of the screen hidden: treat it as the keyboard being shown
            if (heightDiff > rootHeight / 4) {
                contentParams.height = rootHeight - heightDiff;
            } else {
                contentParams.height = rootHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
