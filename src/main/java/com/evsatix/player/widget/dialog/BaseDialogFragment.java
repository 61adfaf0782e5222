/*
 * Base for the dialog fragments: it sets a no-title style when created and gives the dialog a key
 * listener that routes back to onBackPressed. Each subclass decides whether back closes, cancels
 * or does nothing.
 */
package com.evsatix.player.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

/**
 * Untitled dialog fragment that hands the back key to onBackPressed.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                // Other keys return false so the dialog handles them as usual.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // It acts on key up only, so one press fires once; returning true on key down as
                // well keeps the dialog's default cancel from running.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    onBackPressed(keyCode, event);
                }
                return true;
            }
        });
        return dialog;
    }

    protected abstract void onBackPressed(int keyCode, KeyEvent event);

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
