/*
 * Keeps its text and shows it in the inflated view: text set before creation is applied in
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
 * Spinner and a line of text; no buttons, the screen closes it.
 */
public class LoadingDialog extends BaseDialogFragment {

    private String text;
    private TextView textView;

    public static LoadingDialog newInstance(Context context) {
        return new LoadingDialog();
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
        // It is not cancelable and onBackPressed is empty, so neither an outside tap nor back
        // closes it; only a dismiss from code does.
        setCancelable(false);
        return view;
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
    }
}
