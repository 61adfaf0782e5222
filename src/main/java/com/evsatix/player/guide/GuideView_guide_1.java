/*
 * First guide page: inflates its layout into this FrameLayout, looks up its views, requests the
 * area code used in the welcome text, and loads one entrance animation per element. show() reveals
 * the content and starts those animations. When the star animation ends, AnimationEndListener
 * starts an endless vertical bobbing of the location image; hide() hides the content and cancels
 * that bobbing. welcomeText and translationAnim are package-visible so the helper classes in this
 * package can reach them.
 */
package com.evsatix.player.guide;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.account.service2.AreaCodePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuideView_guide_1 extends FrameLayout {

    private Context context;
    private View rootView;
    private Boolean shown = true;

    private LinearLayout content;

    //图片.
    private ImageView cloudImage;//云.
    private ImageView earthImage;//两个地球.
    private ImageView floImage;//地球像.
    private ImageView starImage;//星星.
    private ImageView locationImage;//定位手机和地球.
    private ImageView rockImage;//小泡泡.

    //文字.
    TextView welcomeText;
    private TextView helloText;

    //动画.
    private Animation helloAnim;
    private Animation dearAnim;
    private Animation cloudAnim;
    private Animation earthAnim;
    private Animation floAnim;
    private Animation starAnim;
    private Animation locAnim;
    private Animation rockAnim;
    //用于上下移动.
    ObjectAnimator translationAnim;


    public GuideView_guide_1(Context context) {
        this(context, null);
    }

    public GuideView_guide_1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here. initViews must run before initAnimations because the
     * translation animator targets locationImage, which initViews looks up.
     */
    public GuideView_guide_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflated with no parent, so the layout root's own layout params are dropped and addView
        // gives it default FrameLayout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_guild_1, null);
        addView(rootView);
        //初始化元素.
        initViews();
        //初始化动画.
        initAnimations();
    }

    private void initAnimations() {
        helloAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_hello);
        dearAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_dear);
        cloudAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_cloud);
        earthAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_earth);
        floAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_flo);
        // The star animation is the one whose end triggers the bobbing, through the listener
        // attached at the end of this method.
        starAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_star);
        locAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_loc);
        rockAnim = AnimationUtils.loadAnimation(context, R.anim.guide_1_rok);

        //设置最终效果 上下移动.
        translationAnim = ObjectAnimator.ofFloat(locationImage, "translationY", new float[]{0, -40, 40, 0}).setDuration(1400);
        // Over 1400 ms it passes through keyframes 0, -40, 40, 0 px at a constant speed: up 40,
        // down to 40 below rest, then back.
        translationAnim.setInterpolator(new LinearInterpolator());
        //无限重复.
        translationAnim.setRepeatCount(-1);
        // A repeat count of -1 is ObjectAnimator.INFINITE, and with RESTART each cycle starts
        // again from 0, so the bobbing runs until hide() cancels it.
        translationAnim.setRepeatMode(ObjectAnimator.RESTART);

        //设置最后一阶段动画持续情况.
        starAnim.setAnimationListener(new AnimationEndListener(GuideView_guide_1.this));
    }

    /**
     * loadWelcomeText runs right after welcomeText is found, because its fallback branch sets the
     * text at once.
     */
    private void initViews() {
        content = (LinearLayout) rootView.findViewById(R.id.ll_content);
        welcomeText = (TextView) rootView.findViewById(R.id.tv_welcome);//dear文字不用加入，有特殊处理.
        //获取当前区域代码并且在welcomeText上显示
        loadWelcomeText();
        helloText = (TextView) rootView.findViewById(R.id.tv_hello);
        cloudImage = (ImageView) rootView.findViewById(R.id.iv_cloud);
        earthImage = (ImageView) rootView.findViewById(R.id.iv_earth);
        floImage = (ImageView) rootView.findViewById(R.id.iv_flo);
        starImage = (ImageView) rootView.findViewById(R.id.iv_star);
        locationImage = (ImageView) rootView.findViewById(R.id.iv_loca);
        rockImage = (ImageView) rootView.findViewById(R.id.iv_rok);
    }

    /**
     * The lookup runs only when an area code is stored and the time key is positive; otherwise the
     * default text is set at once. Subscription happens on the IO scheduler and results are
     * delivered on the main thread, because AreaCodeSubscriber updates welcomeText.
     */
    private void loadWelcomeText() {
        String code = PlayerApplication.getInstance().getAreaCode();
        if (StringUtils.isNotEmpty((Object) code) && PlayerApplication.getInstance().getTimeKey() > 0) {
            //首先尝试获取当前区域
            AreaCodePresenter presenter = new AreaCodePresenter();
            presenter.getAreaCode(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new AreaCodeSubscriber(this));
        } else {
            //如果失败，使用默认样式。
            welcomeText.setText(getResources().getText(R.string.guide_1_detail_default));
        }
    }


    /**
     * Each call restarts every entrance animation; the bobbing starts only once the star animation
     * finishes.
     */
    public void show() {
        //显示元素.
        content.setVisibility(VISIBLE);
        //动画.
        helloText.startAnimation(helloAnim);
        welcomeText.startAnimation(dearAnim);
        cloudImage.startAnimation(cloudAnim);
        earthImage.startAnimation(earthAnim);
        floImage.startAnimation(floAnim);
        locationImage.startAnimation(locAnim);
        rockImage.startAnimation(rockAnim);
        starImage.startAnimation(starAnim);
    }

    /**
     * Cancelling is needed because the infinite animator would otherwise keep running while the
     * content is invisible.
     */
    public void hide() {
        content.setVisibility(INVISIBLE);
        if (translationAnim != null) {
            translationAnim.cancel();
        }
    }

}
