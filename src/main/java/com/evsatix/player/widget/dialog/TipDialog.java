/*
 * Shows a non-cancelable message dialog that switches one inflated view between two states. In the
 * loading state it shows a progress circle and text. In the tip state it shows text and an OK
 * button whose listener dismisses the dialog. The back key is ignored and setCancelable(false) is
 * used, so only the OK button or code calling dismiss closes it.
 */
package com.evsatix.player.widget.dialog;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.widget.circleprogress.CircleProgressBar;

public class TipDialog extends BaseDialogFragment{

    /**
     * Protected, like dialogText, so subclasses can reach the views that the two show methods
     * toggle.
     */
    protected CircleProgressBar progressBar;
    protected TextView dialogText;
    private Button btnOk;

    private void bindEvent() {
        btnOk.setOnClickListener(new TipDialogOkListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p =window.getAttributes();
        // On a 1080 by 1920 display this is 756 by 480 pixels.
        p.width = (int) ((double)d.getWidth() * 0.7);
        p.height = (int) ((double)d.getHeight() * 0.25);
        window.setAttributes(p);
        setCancelable(false);
    }

    public static TipDialog newInstance() {
        return new TipDialog();
    }

    /**
     * Call only after onCreateView has run, because before that the view fields are null. This
     * state hides the progress circle and shows the OK button, so the user can close the dialog.
     */
    public void showTip(String text) {
        progressBar.setVisibility(View.GONE);
        dialogText.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.VISIBLE);
        dialogText.setText(text);
    }

    /**
     * Hides the OK button, so in this state the dialog stays open until showTip is called or
     * dismiss is invoked directly.
     */
    public void showLoginingTip(String text) {
        progressBar.setVisibility(View.VISIBLE);
        dialogText.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.GONE);
        dialogText.setText(text);
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
        // The back key is ignored; the dialog closes only through the OK button.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view =LayoutInflater.from(getContext()).inflate(R.layout.view_tip_dialog,null);
        progressBar = (CircleProgressBar) view.findViewById(R.id.progressBar);
        dialogText = (TextView) view.findViewById(R.id.tv_dialog_text);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        bindEvent();
        return view;
    }
}
