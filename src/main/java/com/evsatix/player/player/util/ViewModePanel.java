/*
 * Shows a sliding panel for picking the quality (SD/HD) and the view mode (2D, 3D or VR). show()
 * inflates the layout into the container given to the constructor. It colors the quality buttons
 * from the video's play URLs and marks the current mode. Button taps go to small listener classes,
 * which call back into this panel and its ViewModeListener. Mode taps report the new mode and
 * leave the panel open; quality taps and taps on the empty area close it with the animated hide().
 * show() must run before hide() or setSelectedMode(), since those use views it looks up.
 */
package com.evsatix.player.player.util;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoPlayBean;

public  class ViewModePanel {

    /**
     * Used only for the quality buttons; the mode buttons take color resources.
     */
    public static final int colorSelected = Color.parseColor("#00c5f6");
    public static final int colorWhite = Color.parseColor("#ffffff");
    public static final int colorUnselected = Color.parseColor("#33ffffff");

    FrameLayout container;
    Activity activity;

    /**
     * Receives mode changes and the onDismiss call from the quality buttons.
     */
    ViewModeListener listener;

    LinearLayout settingsView;
    TextView btn2d;
    TextView btn3d;
    TextView btnVr;

    /**
     * Created once and reused by every hide() call.
     */
    Animation.AnimationListener hideAnimationListener = new PanelHideAnimationListener(this);

    public ViewModePanel(FrameLayout container, Activity activity,ViewModeListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
    }

    /**
     * sdHdType is the current quality (1 SD, 2 HD) and vodoeType the current mode. searchVideo
     * must be non-null when isBfVideo is true, since its play URLs are read.
     */
    public void show(final int sdHdType,final SearchVideoBean searchVideo,boolean isBfVideo,int vodoeType) {

        View root = View.inflate(activity, R.layout.player_3d_sd_hd, container);

        settingsView = (LinearLayout) root.findViewById(R.id.player_seting);
        // A click listener makes the panel body consume taps, so they do not reach the views
        // beneath it.
        settingsView.setOnClickListener(new PanelNoopClickListener(this));

        LinearLayout sdHdView = (LinearLayout) root.findViewById(R.id.sdhd_view);
        if(isBfVideo) {
            TextView idHdBtn = (TextView) root.findViewById(R.id.id_hd);
            TextView idSdBtn = (TextView) root.findViewById(R.id.id_sd);
            idHdBtn.setOnClickListener(new SdHdClickListener(this,sdHdType));
            idSdBtn.setOnClickListener(new SdClickListener(this,sdHdType));

            // Both buttons start dimmed and without background; only qualities found in the play
            // URLs are lit below.
            idSdBtn.setTextColor(colorUnselected);
            idHdBtn.setTextColor(colorUnselected);
            idSdBtn.setBackgroundResource(0);
            idHdBtn.setBackgroundResource(0);

            // Each URL with descType 2 lights HD, and each with descType 1 lights SD. The current
            // quality gets the selected color and background; the others turn white. With URLs of
            // types 1 and 2 and sdHdType 1, for example, SD is highlighted and HD is white.
            for (int i = 0; i < searchVideo.getPlayUrl().size(); i++) {
                if (((SearchVideoPlayBean) searchVideo.getPlayUrl().get(i)).getDescType() == 2) {
                    if (2 == sdHdType) {
                        idHdBtn.setTextColor(colorSelected);
                        idHdBtn.setBackgroundResource(R.drawable.player_2d_sel);
                    } else {
                        idHdBtn.setTextColor(colorWhite);
                    }
                }
                if (((SearchVideoPlayBean) searchVideo.getPlayUrl().get(i)).getDescType() == 1) {
                    if (1 == sdHdType) {
                        idSdBtn.setTextColor(colorSelected);
                        idSdBtn.setBackgroundResource(R.drawable.player_2d_sel);
                    } else {
                        idSdBtn.setTextColor(colorWhite);
                    }
                }
            }
        }else{
            // Videos that are not BF videos hide the whole quality row.
            sdHdView.setVisibility(View.GONE);
        }
        root.findViewById(R.id.content_empty).setOnClickListener(new PanelDismissListener(this));

        btn2d = (TextView) root.findViewById(R.id.player_2d);
        btn3d = (TextView) root.findViewById(R.id.player_3d);
        btnVr = (TextView) root.findViewById(R.id.player_vr);
        btn2d.setOnClickListener(new Mode2dClickListener(this));
        btn3d.setOnClickListener(new Mode3dClickListener(this));
        btnVr.setOnClickListener(new ModeVrClickListener(this));

        // Paints the starting mode before the slide-in starts.
        setSelectedMode(vodoeType);

        settingsView.startAnimation(AnimationFactory.slideIn(null));
    }

    public void hide(){
        // Views are removed only when the slide-out ends, by the listener made above.
        settingsView.startAnimation(AnimationFactory.slideOut(hideAnimationListener));
    }

    // 1 = 2D, 2 = 3D, 3 = VR
    public void setSelectedMode(int type){

        if (type == 1) {
            btn2d.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_setting_eye_sel));
            btn3d.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_un_sel_3d));
            btnVr.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_un_sel_3d));

            btn2d.setBackgroundResource(R.drawable.player_2d_sel);
            btn3d.setBackgroundResource(0);
            btnVr.setBackgroundResource(0);

        } else if (type == 2) {

            btn2d.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_un_sel_3d));
            btn3d.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_setting_eye_sel));
            btnVr.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_un_sel_3d));

            btn2d.setBackgroundResource(0);
            btn3d.setBackgroundResource(R.drawable.player_2d_sel);
            btnVr.setBackgroundResource(0);

        } else if (type == 3) {

            btn2d.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_un_sel_3d));
            btn3d.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_un_sel_3d));
            btnVr.setTextColor(ContextCompat.getColor(activity.getBaseContext(), R.color.player_setting_eye_sel));

            btn2d.setBackgroundResource(0);
            btn3d.setBackgroundResource(0);
            btnVr.setBackgroundResource(R.drawable.player_2d_sel);
        }
    }

    /**
     * Implemented by the screen that owns the panel.
     */
    public interface ViewModeListener{
        /**
         * Receives 1, 2 or 3 from the mode buttons.
         */
        void onModeChanged(int mode);
        /**
         * Called by the quality buttons only when the tapped quality differs from the current one.
         */
        void onDismiss();
    }
}
