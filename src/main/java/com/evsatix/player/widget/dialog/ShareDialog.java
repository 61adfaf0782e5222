/*
 * Shows a non-cancelable share panel with three image buttons and sizes its window in onStart.
 * onCreateView inflates the layout and gives each button its own listener class. That listener
 * calls the matching ShareListener method when one is set and then dismisses the dialog. Callers
 * get an instance from newInstance, can set a listener, and open it with show(FragmentManager).
 */
package com.evsatix.player.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bfmovies.R;

public class ShareDialog extends BaseDialogFragment{

    private ImageView fackbook;
    private ImageView twitter;
    private ImageView whatsapp;

    /**
     * Public so the three listener classes can read it. It may stay null, and then a tap only
     * closes the dialog.
     */
    public ShareListener shareListener;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p =window.getAttributes();
        // On a 1080 by 1920 display this gives 864 by 384 pixels. The zeroed decor padding lets
        // the content fill that whole size.
        p.width = (int) ((double)d.getWidth() * 0.8);
        p.height = (int) ((double)d.getHeight() * 0.2);
        window.setAttributes(p);
        // Turns off the framework's own cancel on back or outside touch, so the back key is left
        // to onBackPressed.
        setCancelable(false);
    }

    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the window size comes from the attributes set in onStart and
        // not from the layout root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_play_share_dialog,null);
        fackbook = (ImageView) view.findViewById(R.id.fackbook);
        twitter = (ImageView) view.findViewById(R.id.twitter);
        whatsapp = (ImageView) view.findViewById(R.id.whatsapp);
        bindEvent();
        return view;
    }

    private void bindEvent() {
        fackbook.setOnClickListener(new ShareDialogFackbookListener(this));
        twitter.setOnClickListener(new ShareDialogTwitterListener(this));
        whatsapp.setOnClickListener(new ShareDialogWhatsappListener(this));
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isAdded()) {
           dismiss();
        }
    }

    public void show(FragmentManager fm){

        // Does nothing while the fragment is attached, visible or being removed, so repeated calls
        // do not add it twice under the same tag.
        if (!(this.isAdded() || this.isVisible() || this.isRemoving())) {
            super.show(fm, this.getClass().getSimpleName());
        }

    }

    public interface ShareListener{

        void onFackBookShare();

        void onTwitterShare();

        void onWappShare();
    }

}
