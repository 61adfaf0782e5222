/*
 * Title and message are set before showing and copied into the inflated view in onCreateView.
 * Confirm calls listener.confirm, while the cancel button and back both call listener.cancle, and
 * every path ends in close.
 */
package com.evsatix.player.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfmovies.R;

/**
 * Title, message, cancel and confirm; each button tells the listener and closes the dialog.
 */
public class ConfirmDialog extends BaseDialogFragment {

    /**
     * Read only in onCreateView, so setting them after the view exists does not change the shown
     * text.
     */
    private String title;
    private String message;
    ConfirmDialogListner listener;

    public static ConfirmDialog newInstance(Context context) {
        return new ConfirmDialog();
    }

    public void setConfirmDialogListner(ConfirmDialogListner listener) {
        this.listener = listener;
    }

    public void setTile(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_confirm_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(message);
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirm();
                }
                // Closes even when no listener is set.
                close();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        return view;
    }

    private void cancel() {
        if (listener != null) {
            listener.cancle();
        }
        close();
    }

    /**
     * isAdded skips a fragment that is no longer attached, and allowing state loss lets the dialog
     * close even after the host has saved its state.
     */
    private void close() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
        // Back counts as cancel, so the listener hears of it.
        cancel();
    }

    public interface ConfirmDialogListner {
        void confirm();

        void cancle();
    }
}
