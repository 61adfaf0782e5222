/*
 * Single-method callback that receives a View when an errored load is retried.
 */
package com.evsatix.player.widget.refresh.loadmore;

import android.view.View;

public interface OnErrorloadRetryListener {
    void onRetry(View view);
}
