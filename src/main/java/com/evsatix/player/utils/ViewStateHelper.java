/*
 * Adds one centred ProgressBar over the activity's content view while loading and removes it
 * afterwards. showError removes the spinner, then shows a short toast with the message
 * ErrorCodeConfig gives for the code.
 */
package com.evsatix.player.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Loading state of an activity: a progress spinner over its content, and error codes shown as their message.
 */
public class ViewStateHelper {

    private final Activity activity;
    /**
     * Non-null only while the spinner is attached. This guard stops repeated showLoading calls
     * from adding a second bar, and makes hideLoading a no-op when nothing is shown.
     */
    private ProgressBar loadingView;

    public ViewStateHelper(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(activity);
            // android.R.id.content is a FrameLayout, so CENTER gravity centres the spinner. It is
            // added last, so it is drawn over the existing content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(loadingView, params);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            // Clearing the field lets the next showLoading create and attach a fresh bar.
            loadingView = null;
        }
    }

    public void showError(int error) {
        // Removing the spinner first keeps it from staying on screen behind the error message.
        hideLoading();
        Toast.makeText(activity, ErrorCodeConfig.getErrorMessage(error), Toast.LENGTH_SHORT).show();
    }
}
