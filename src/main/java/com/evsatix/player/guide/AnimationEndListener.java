/*
 * Animation listener for the first guide page: when the animation it is attached to ends, it
 * starts that page's endless up-and-down translation animator. Start and repeat events are
 * ignored.
 */
package com.evsatix.player.guide;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final GuideView_guide_1 view;


    AnimationEndListener(GuideView_guide_1 view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //运行图片上下浮动的效果.
        view.translationAnim.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
