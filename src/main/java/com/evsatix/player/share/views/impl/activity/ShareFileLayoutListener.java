/*
 * On the first global layout, schedules ShareFileLayoutRunnable for 200 ms later, removes itself
 * from quickNum's tree observer so it fires only once, and sets dragState to 0.
 */
package com.evsatix.player.share.views.impl.activity;

import android.os.Handler;
import android.view.ViewTreeObserver;

class ShareFileLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ShareFileActivityNew activity;

  ShareFileLayoutListener(ShareFileActivityNew activity) {
    this.activity = activity;
  }

  public void onGlobalLayout() {
    // A Handler made with no arguments uses the calling thread's looper, and layout callbacks
    // arrive on the UI thread, so the runnable runs there.
    new Handler()
        .postDelayed(new ShareFileLayoutRunnable(this), 200);
    activity.quickNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    activity.dragState = 0;
  }
}
