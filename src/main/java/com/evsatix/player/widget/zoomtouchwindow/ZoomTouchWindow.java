/*
 * A Fragment that shows one image full-screen on black, loaded with Glide from the first entry of
 * the "PATHS" string list in its arguments. Tapping anywhere pops the fragment back stack to close
 * it.
 */
package com.evsatix.player.widget.zoomtouchwindow;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-size preview of a picked image over the screen (arguments: PATHS); a tap closes it.
 */
public class ZoomTouchWindow extends Fragment {

    /**
     * Wraps the given Bundle as the fragment's arguments. That Bundle should hold a "PATHS" string
     * list.
     */
    public static ZoomTouchWindow newInstance(Bundle info) {
        ZoomTouchWindow window = new ZoomTouchWindow();
        window.setArguments(info);
        return window;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        // Being clickable makes the root consume touches, so they do not fall through to views
        // underneath.
        root.setClickable(true);
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // With no arguments, no list, or an empty list, the image stays blank. When several paths
        // are present, only index 0 is shown.
        ArrayList<String> paths = getArguments() == null ? null : getArguments().getStringArrayList("PATHS");
        if (paths != null && !paths.isEmpty()) {
            Glide.with(inflater.getContext()).load(paths.get(0)).into(image);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips when the fragment is detached. popBackStack only closes the preview if its
                // transaction was added to the back stack.
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        });
        return root;
    }
}
