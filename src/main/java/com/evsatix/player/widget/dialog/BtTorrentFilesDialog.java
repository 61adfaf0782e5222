package com.evsatix.player.widget.dialog;

import android.view.KeyEvent;

/**
 * Dialog for the files of a torrent download; closes on back.
 */
public class BtTorrentFilesDialog extends BaseDialogFragment {

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
        if (isAdded()) {
            dismiss();
        }
    }
}
