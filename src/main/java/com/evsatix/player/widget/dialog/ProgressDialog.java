/*
 * Uses the same loading layout as LoadingDialog: text set before creation is applied in
 * onCreateView, and later calls update the TextView directly.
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
 * Progress spinner with a message while a long task runs; the screen closes it.
 */
public class ProgressDialog extends BaseDialogFragment {

    private String text;
    private TextView textView;

    public static ProgressDialog newInstance(Context context) {
        return new ProgressDialog();
    }

    public void setText(String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_loading_dialog, container, false);
        textView = (TextView) view.findViewById(R.id.tv_loading_text);
        textView.setText(text);
        // It is not cancelable and back does nothing, so only code can close it while the task
        // runs.
        setCancelable(false);
        return view;
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
    }
}
