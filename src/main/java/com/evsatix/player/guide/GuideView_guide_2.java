/*
 * Second guide page: inflates view_guild_2 into this FrameLayout, finds its detail text and three
 * images, then loads its entrance animations. show() makes the content visible and starts the
 * animations on the detail text and the flo, form and play images. hide() only makes the content
 * invisible. The page calls nothing outside its own layout and animation resources.
 */
package com.evsatix.player.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;

public class GuideView_guide_2 extends FrameLayout {

    private Context context;
    private View rootView;
    private Boolean shown = true;

    private LinearLayout content;

    //图片.
    private ImageView floImage;//地球像.
    private ImageView playImage;//播放图标.
    private ImageView formImage;//格式.

    //文字.
    private TextView detailText;

    //动画.
    private Animation detailAnim;
    private Animation floAnim;
    private Animation playAnim;
    private Animation formAnim;
    private Animation lockAnim;


    public GuideView_guide_2(Context context) {
        this(context, null);
    }

    public GuideView_guide_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here. Views are looked up before the animations are loaded,
     * the same order the other guide pages use.
     */
    public GuideView_guide_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //布局相关.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_guild_2, null);
        // The layout was inflated with no parent, so its root gets default FrameLayout params when
        // it is added here.
        addView(rootView);
        //初始化元素.
        initViews();
        //初始化动画.
        initAnimations();
    }

    /**
     * The animations are loaded once, and every later call to show() reuses the same instances.
     */
    private void initAnimations() {
        detailAnim = AnimationUtils.loadAnimation(context, R.anim.guide_2_detail);
        floAnim = AnimationUtils.loadAnimation(context, R.anim.guide_2_flo);
        playAnim = AnimationUtils.loadAnimation(context, R.anim.guide_2_play);
        formAnim = AnimationUtils.loadAnimation(context, R.anim.guide_2_form);
        lockAnim = AnimationUtils.loadAnimation(context, R.anim.guide_2_lock);
    }

    private void initViews() {
        content = (LinearLayout) rootView.findViewById(R.id.ll_content);
        detailText = (TextView) rootView.findViewById(R.id.tv_detail);
        floImage = (ImageView) rootView.findViewById(R.id.iv_flo);
        playImage = (ImageView) rootView.findViewById(R.id.iv_play);
        formImage = (ImageView) rootView.findViewById(R.id.iv_form);
    }


    /**
     * Starts the animations in the order detail, flo, form, play; calling show() again restarts
     * all four from their beginning.
     */
    public void show() {
        //显示.
        content.setVisibility(VISIBLE);
        //动画.
        detailText.startAnimation(detailAnim);
        floImage.startAnimation(floAnim);
        formImage.startAnimation(formAnim);
        playImage.startAnimation(playAnim);
    }

    /**
     * Only the inner content container is hidden; this FrameLayout itself stays visible.
     */
    public void hide() {
        content.setVisibility(INVISIBLE);
    }
}
