/*
 * Receives a key code with its event and reports whether that key was consumed.
 */
package com.evsatix.player.base2;

import android.view.KeyEvent;

public interface KeyHandler {

    void onKey(int keyCode, KeyEvent event);

    boolean isConsumed();
}
