/*
 * Supplies the root view an overlay attaches to, plus its context.
 */
package com.evsatix.player.widget.adbanner;

import android.content.Context;
import android.view.View;

public interface Banner {
    View getRootView();

    Context getContext();
}
