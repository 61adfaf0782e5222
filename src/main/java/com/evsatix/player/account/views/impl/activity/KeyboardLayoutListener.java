/*
 * Detects the soft keyboard on the login screen on every layout pass by comparing the visible
 * window frame with the full screen height. While the keyboard is up it lifts llContent with a
 * negative top margin and hides llLogo; when the keyboard goes away it restores both. It reads and
 * writes the activity's llContent, llLogo and logoMargin fields, so those must be set before this
 * listener is registered on a view tree observer.
 */
package com.evsatix.player.account.views.impl.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.evsatix.player.widget.immerse.StatusBarUtils;

 class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
     final LoginMainActivity activity;
     KeyboardLayoutListener(final LoginMainActivity activity) {
         this.activity = activity;
     }
     @Override
     public void onGlobalLayout() {
         // shift the content up and hide the logo while the keyboard covers the bottom of the screen
         Rect r2 = new Rect();
         activity.llContent.getWindowVisibleDisplayFrame(r2);
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.llContent.getLayoutParams();
         int screenHeight = activity.llContent.getContext().getResources().getDisplayMetrics().heightPixels;
         // Pixels hidden below the visible frame; for example, a 1920 px screen whose frame ends
         // at 1200 gives 720.
         int heightDifference = screenHeight - r2.bottom;

         // A gap of zero, or exactly the navigation bar height, counts as no keyboard, so the
         // margin is reset and the logo is shown again.
         if (heightDifference == 0 || (Math.abs(heightDifference) == StatusBarUtils.getNavi_height())) {
             if (layoutParams.topMargin != 0) {
                 layoutParams.setMargins(0, 0, 0, 0);
                 activity.llContent.setLayoutParams(layoutParams);
                 activity.llLogo.setVisibility(View.VISIBLE);

             }
         } else {
             // With 720 px hidden and a logoMargin of 100, the content is lifted by 620 px.
             heightDifference -= activity.logoMargin;
             // Compare before writing, because setLayoutParams triggers another layout pass and
             // another call here; without the check, the params would be set again on every pass.
             if (Math.abs(layoutParams.topMargin) != heightDifference) {
                 layoutParams.setMargins(0, -heightDifference, 0, 0);
                 activity.llContent.setLayoutParams(layoutParams);
                 activity.llLogo.setVisibility(View.INVISIBLE);
             }
         }
     }
}
