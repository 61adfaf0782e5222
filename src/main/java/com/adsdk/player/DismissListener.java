/*
 * Closes a dialog when any of its buttons is clicked.
 */
package com.adsdk.player;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    final DownloadHandler owner;

    DismissListener(DownloadHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button dismisses alike, because the value of which is never checked.
        dialog.dismiss();
    }
}
