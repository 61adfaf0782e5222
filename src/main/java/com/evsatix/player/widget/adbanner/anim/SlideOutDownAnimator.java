/*
 * Plays a fade-out and a downward slide together on one target. setTarget must come before
 * animate, and the duration and listeners are set on the shared AnimatorSet.
 */
package com.evsatix.player.widget.adbanner.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides the target down out of sight and fades it.
 */
public class SlideOutDownAnimator {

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
        // The view ends one view-height below its place, or the root view's height if it is not
        // measured yet, and it keeps that offset afterwards.
        int height = target.getHeight() > 0 ? target.getHeight() : target.getRootView().getHeight();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0),
                ObjectAnimator.ofFloat(target, "translationY", 0, height));
        animatorSet.start();
    }
}
