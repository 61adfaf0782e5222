/*
 * Shows a cancelable dialog with a title, a content text and a set button, and sizes its window in
 * onStart. show stores the title and content before the fragment is added, and onCreateView later
 * copies them into the text views. The set button's listener calls OnSetListener.onSet when one is
 * set and then dismisses the dialog.
 */
package com.evsatix.player.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bfmovies.R;

public class ShareSetDialog extends BaseDialogFragment{

    private TextView tvtitlbe;
    private TextView tvset;
    private TextView tvcontent;
    /**
     * Held until onCreateView runs. A null or empty value leaves the layout's own text in place.
     */
    private String title;
    private String content;

    /**
     * Package-private so ShareSetDialogSetListener can read it. When it is null, the set button
     * only closes the dialog.
     */
    OnSetListener onSetListener;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p =window.getAttributes();
        p.width = (int) ((double)d.getWidth() * 0.8);
        // One third of the display height: on 1080 by 1920 the window is 864 by 640 pixels.
        p.height = (int) ((double)d.getHeight() * 0.3333333333333333);
        window.setAttributes(p);
        setCancelable(true);
    }

    public static ShareSetDialog newInstance() {
        return new ShareSetDialog();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_share_set_dialog,null);
        tvtitlbe = (TextView) view.findViewById(R.id.title);
        tvset = (TextView) view.findViewById(R.id.set);
        tvcontent = (TextView) view.findViewById(R.id.tv_content);

        if (!TextUtils.isEmpty(title)){
            tvtitlbe.setText(title);
        }

        if (!TextUtils.isEmpty(content)){
            tvcontent.setText(content);
        }

        bindEvent();
        return view;
    }

    private void bindEvent() {
        tvset.setOnClickListener(new ShareSetDialogSetListener(this));
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isAdded()) {
            dismiss();
        }
    }

    public void setOnSetListener(OnSetListener onSetListener) {
        this.onSetListener = onSetListener;
    }

    public void show(String title,String content, FragmentManager fm){

        // While the fragment is already attached, visible or removing, the call does nothing and
        // the new title and content are dropped.
        if (!(this.isAdded() || this.isVisible() || this.isRemoving())) {
            // Stored before super.show because onCreateView, which reads these values, runs only
            // after the dialog is added.
            this.title = title;
            this.content = content;
            super.show(fm, this.getClass().getSimpleName());
        }

    }

    public interface OnSetListener{
        void onSet();
    }
}
