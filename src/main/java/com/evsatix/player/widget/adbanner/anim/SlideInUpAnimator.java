/*
 * Plays a fade-in and an upward slide together on one target. setTarget must come before animate,
 * and the duration and listeners are set on the shared AnimatorSet.
 */
package com.evsatix.player.widget.adbanner.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides the target up from below its bottom edge into place.
 */
public class SlideInUpAnimator {

    private final AnimatorSet animatorSet = new AnimatorSet();
    private View target;

    public void setTarget(View target) {
        this.target = target;
    }

    public void setDuration(long duration) {
        animatorSet.setDuration(duration);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
    }

    public void animate() {
        // The view starts one view-height below its place; an unmeasured view (height 0) falls
        // back to the height of the root view.
        int height = target.getHeight() > 0 ? target.getHeight() : target.getRootView().getHeight();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "translationY", height, 0));
        animatorSet.start();
    }
}
