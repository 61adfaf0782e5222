/*
 * Builds and runs the playback quality menu with its SD and HD options. show inflates the menu
 * into a container, wires the click listeners and colors each option by whether the video has a
 * URL of that type and whether it is current. It then animates the menu in. hide, the empty-area
 * click and the SD click all play the same hide animation, and its shared listener clears the
 * container when it ends.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoPlayBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

/**
 * 清晰度切换界面
 */
public class SdHdSwitcher {
    PlayerMainActivity activity;
    RelativeLayout sdHdView;
    LinearLayout rootView = null;
    /**
     * A single listener shared by hide and SdClickListener2.
     */
    Animation.AnimationListener hideListener = new SdHdAnimationListener(this);

    FrameLayout container;
    public static final int colorSelected = Color.parseColor("#00c5f6");
    public static final int colorWhite = Color.parseColor("#ffffff");
    /**
     * Translucent white, used for options that have no URL of their type.
     */
    public static final int colorDim = Color.parseColor("#33ffffff");
    /**
     * 初始化
     */
    public void show(Context context, FrameLayout addView, int sdhd,final SearchVideoBean videoBean) {
        this.activity = (PlayerMainActivity) context;
        this.container = addView;
        // Because a root is given, the menu attaches to addView and the call returns addView. Each
        // call adds another copy.
        View vRoot = View.inflate(context, R.layout.view_sd_hd, addView);
        sdHdView = (RelativeLayout) vRoot.findViewById(R.id.sdhd_view);
        rootView = (LinearLayout) vRoot.findViewById(R.id.sdhd_rootview);
        rootView.findViewById(R.id.sdhd_empty).setOnClickListener(new SdHdEmptyClickListener(this));

        TextView hd = (TextView) rootView.findViewById(R.id.id_hd);
        hd.setOnClickListener(new HdClickListener(this,sdhd,context));
        TextView sd = (TextView) rootView.findViewById(R.id.id_sd);
        sd.setOnClickListener(new SdClickListener2(this,sdhd,context));
        ((TextView)rootView.findViewById(R.id.id_sd)).setTextColor(colorDim);
        ((TextView)rootView.findViewById(R.id.id_hd)).setTextColor(colorDim);

        // For example, URL types [1, 2] with sdhd 2 leave SD white and show HD in the selected
        // color.
        for(int i=0;i<videoBean.getPlayUrl().size();i++){
            if(((SearchVideoPlayBean) videoBean.getPlayUrl().get(i)).getDescType() == 2){
                if(2 == sdhd){
                    ((TextView)rootView.findViewById(R.id.id_hd)).setTextColor(colorSelected);
                }else{
                    ((TextView)rootView.findViewById(R.id.id_hd)).setTextColor(colorWhite);
                }
            }
            if(((SearchVideoPlayBean) videoBean.getPlayUrl().get(i)).getDescType() == 1){
                if(1 == sdhd){
                    ((TextView)rootView.findViewById(R.id.id_sd)).setTextColor(colorSelected);
                }else {
                    ((TextView)rootView.findViewById(R.id.id_sd)).setTextColor(colorWhite);
                }
            }
        }
        // No end listener is needed for showing.
        Animation anim = AnimationFactory.showAnimation(null);
        sdHdView.startAnimation(anim);
    }

    /**
     * 隐藏菜单
     */
    public void hide() {
        // Needs a prior show, because sdHdView is null until then.
        Animation anim = AnimationFactory.hideAnimation(hideListener);
        sdHdView.startAnimation(anim);

    }
    public boolean isShowing(){
        // Returns false before the first show. It checks only rootView's own visibility flag.
        return rootView != null && rootView.getVisibility() == View.VISIBLE;
    }
}
