/*
 * Shows a cancelable dialog with two option rows and sizes its window in onStart. onCreateView
 * inflates the layout, gives the llAddPrivate row a listener that reports onCamera, and gives the
 * llRmoveVideo row one that reports onPhotos. Each listener calls the UserHeaderSelectListener if
 * one is set and then dismisses the dialog. Callers create the dialog through newInstance and set
 * the listener before it is shown.
 */
package com.evsatix.player.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bfmovies.R;

public class UserHeaderSelectDialog extends BaseDialogFragment{

    private LinearLayout llAddPrivate;
    private LinearLayout llRmoveVideo;

    /**
     * Package-private so the two listener classes can read it. When it is null, a tap only closes
     * the dialog.
     */
    UserHeaderSelectListener userHeaderSelectListener;

    public UserHeaderSelectDialog() {
    }

    @SuppressLint("ValidFragment")
    public UserHeaderSelectDialog(Context context) {
    }

    public static UserHeaderSelectDialog newInstance(Context context) {
        return new UserHeaderSelectDialog(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // On a 1080 by 1920 display this is 756 by 384 pixels.
        p.width = (int) ((double) d.getWidth() * 0.7);
        p.height = (int) ((double) d.getHeight() * 0.2);
        window.setAttributes(p);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so the window size set in onStart applies and not the layout
        // root's size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_upload_user_head_dialog, null);
        llAddPrivate = (LinearLayout) view.findViewById(R.id.ll_add_private_scope);
        llRmoveVideo = (LinearLayout) view.findViewById(R.id.ll_remove_video);
        bindEvent();
        return view;
    }

    private void bindEvent() {
        llAddPrivate.setOnClickListener(new UserHeaderSelectCameraListener(this));
        llRmoveVideo.setOnClickListener(new UserHeaderSelectPhotosListener(this));
    }

    @Override
    protected void onBackPressed(int keyCode, KeyEvent event) {
        // Dismisses on the back key only while the fragment is attached, so a key event after
        // removal does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && isAdded()) {
            dismiss();
        }
    }

    public void setUserHeaderSelectListener(UserHeaderSelectListener userHeaderSelectListener) {
        this.userHeaderSelectListener = userHeaderSelectListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface UserHeaderSelectListener{
        void onCamera();

        void onPhotos();
    }
}
