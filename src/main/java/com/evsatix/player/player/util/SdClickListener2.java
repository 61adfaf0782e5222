/*
 * Handles a click on the SD option in the quality menu. It dismisses through the activity unless
 * SD is already current, then plays the menu's hide animation.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

class SdClickListener2 implements android.view.View.OnClickListener {
    final SdHdSwitcher switcher;
    final int sdhd;
    final Context context;

    SdClickListener2(SdHdSwitcher sdhdswitcher, int i, Context context) {
        switcher = sdhdswitcher;
        sdhd = i;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The value 1 marks SD as current, matching SdHdSwitcher's coloring. The context must be a
        // PlayerMainActivity for this cast.
        if (1 != sdhd) {
            ((PlayerMainActivity) context).onDismiss();
        }
        Animation anim = AnimationFactory.hideAnimation(switcher.hideListener);
        switcher.sdHdView.startAnimation(anim);
    }
}
