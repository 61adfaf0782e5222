/*
 * Click handler that closes the given download panel through its animated hide.
 */
package com.evsatix.player.player.util;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final DownloadPanel panel;

    EmptyClickListener(DownloadPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.hide();
    }
}
