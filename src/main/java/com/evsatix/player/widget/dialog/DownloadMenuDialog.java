/*
 * Builds a title-less dialog from view_download_menu and moves its window so its top-left corner
 * sits at the anchor's left edge, just under the anchor.
 */
package com.evsatix.player.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bfmovies.R;

/**
 * Menu of the download title bar, dropped below its anchor button.
 */
@SuppressLint("ValidFragment")
public class DownloadMenuDialog extends DialogFragment {

    /**
     * Not saved across recreation; a dialog rebuilt through the no-argument constructor has a null
     * anchor and stays at the screen's top-left.
     */
    private final View anchor;

    public DownloadMenuDialog() {
        this(null);
    }

    public DownloadMenuDialog(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.view_download_menu, container, false);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            params.x = location[0];
            // With TOP|LEFT gravity, x and y are offsets from the screen's top-left; an anchor at
            // (40, 120) that is 56 px high gives x 40, y 176.
            params.y = location[1] + anchor.getHeight();
        }
        window.setAttributes(params);
        return view;
    }
}
