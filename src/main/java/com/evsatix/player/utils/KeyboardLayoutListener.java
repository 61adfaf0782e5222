/*
 * Forwards every global layout pass of the observed view tree to KeyboardResizer.adjustLayout() on
 * the held host.
 */
package com.evsatix.player.utils;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyboardResizer host;
    KeyboardLayoutListener(KeyboardResizer host) {
        super();
        this.host = host;
    }
    @Override
    public void onGlobalLayout() {
        this.host.adjustLayout();
    }
}
