/*
 * Dismisses the first-use overlay: it clears the application-wide first-open flag, then starts the
 * fade-out animation on the overlay.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;

import com.evsatix.player.PlayerApplication;

class PrivatePasswordFirstUseClickListener implements View.OnClickListener{
  final SharePrivatePasswordAcitivty activity;

  PrivatePasswordFirstUseClickListener(SharePrivatePasswordAcitivty activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    ((PlayerApplication)activity.getApplicationContext()).setFirstOpenPrivate(false);
    // This only starts the animation; the overlay's visibility is not changed here.
    activity.llFirstUse.startAnimation(activity.fadeOutAnimation);
  }
}
