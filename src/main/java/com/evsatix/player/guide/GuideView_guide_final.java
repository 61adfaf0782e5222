/*
 * Last guide page: inflates view_guild_final, routes its close button through a
 * CloseClickListener, and loads entrance animations for the detail text and the abc and def
 * images. A caller registers an OnClickListener with setListener. Close-button clicks reach that
 * listener and are ignored while it is null. show() reveals the content and starts the three
 * animations; hide() makes the content invisible.
 */
package com.evsatix.player.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

public class GuideView_guide_final extends FrameLayout {

    private Context context;
    private View rootView;
    private Boolean shown = true;

    private LinearLayout content;

    //图片.
    private Button closeButton;
    private ImageView abcImage;//ABC像.
    private ImageView defImage;//DEF像.

    //文字.
    private TextView detailText;

    //动画.
    private Animation abcAnim;
    private Animation defAnim;
    private Animation detailAnim;

    /**
     * Package-visible so CloseClickListener can read it at click time; a listener set after
     * construction therefore still receives clicks.
     */
    OnClickListener listener;

    public OnClickListener getListener() {
        return listener;
    }

    /**
     * May be called at any time, including with null, which makes close-button clicks do nothing.
     */
    public void setListener(OnClickListener onclickListener) {
        this.listener = onclickListener;
    }

    public GuideView_guide_final(Context context) {
        this(context, null);
    }

    public GuideView_guide_final(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here. initViews attaches the close-button listener, so it
     * must run after the layout is inflated and added.
     */
    public GuideView_guide_final(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.view_guild_final, null);
        addView(rootView);
        //初始化元素.
        initViews();
        //初始化动画.
        initAnimations();
    }

    private void initAnimations() {
        abcAnim = AnimationUtils.loadAnimation(context, R.anim.guide_3_abc);
        defAnim = AnimationUtils.loadAnimation(context, R.anim.guide_3_def);
        detailAnim = AnimationUtils.loadAnimation(context, R.anim.guide_3_detail);
    }

    private void initViews() {
        content = (LinearLayout) rootView.findViewById(R.id.ll_content);
        closeButton = (Button) rootView.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new CloseClickListener(GuideView_guide_final.this));
        abcImage = (ImageView) rootView.findViewById(R.id.iv_abc);
        defImage = (ImageView) rootView.findViewById(R.id.iv_def);
        detailText = (TextView) rootView.findViewById(R.id.tv_detail);
    }

    /**
     * Calling show() again restarts the three animations from their beginning.
     */
    public void show() {
        //显示元素.
        content.setVisibility(VISIBLE);
        //显示动画.
        detailText.startAnimation(detailAnim);
        abcImage.startAnimation(abcAnim);
        defImage.startAnimation(defAnim);
    }

    public void hide() {
        content.setVisibility(INVISIBLE);
    }
}
