/*
 * Builds the player's 300 ms control animations. Slides go through translate, with offsets
 * measured in the view's own size, and fades use plain alpha animations. Every factory takes the
 * caller's listener, so the caller decides what happens when the animation starts or ends.
 */
package com.evsatix.player.player.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The player's control animations: header from/to the top, controls from/to the bottom, side panels from/to the
 * right, small popups fading in/out.
 */
public class AnimationFactory {
    /**
     * Shared by every slide and fade, so all control animations take the same time.
     */
    private static final long DURATION = 300;

    private static TranslateAnimation translate(float fromX, float toX, float fromY, float toY,
                                                Animation.AnimationListener listener) {
        // RELATIVE_TO_SELF makes 1 mean one full width or height of the animated view, whatever
        // its size.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        // Keeps the view at the end offset after the animation. Without it, an "out" slide would
        // snap back into place when it finishes.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        return animation;
    }

    public static TranslateAnimation topInAnimation(Animation.AnimationListener listener) {
        // Starts one own height above its place (Y = -1) and ends in place. topOutAnimation runs
        // the same path in reverse.
        return translate(0, 0, -1, 0, listener);
    }

    public static TranslateAnimation topOutAnimation(Animation.AnimationListener listener) {
        return translate(0, 0, 0, -1, listener);
    }

    public static TranslateAnimation bottomInAnimation(Animation.AnimationListener listener) {
        // Starts one own height below its place. For a 120 px bar, that is 120 px lower.
        return translate(0, 0, 1, 0, listener);
    }

    public static TranslateAnimation bottomOutAnimation(Animation.AnimationListener listener) {
        return translate(0, 0, 0, 1, listener);
    }

    public static TranslateAnimation slideIn(Animation.AnimationListener listener) {
        // Starts one own width to the right and slides left into place. slideOut moves it back out
        // to the right.
        return translate(1, 0, 0, 0, listener);
    }

    public static TranslateAnimation slideOut(Animation.AnimationListener listener) {
        return translate(0, 1, 0, 0, listener);
    }

    public static Animation showAnimation(Animation.AnimationListener listener) {
        // No fill-after is set here, so once the fade ends the view is drawn at its own alpha
        // again.
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(listener);
        return animation;
    }

    public static Animation hideAnimation(Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(listener);
        return animation;
    }
}
