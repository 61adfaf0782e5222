/*
 * Runs once the icon bitmap has loaded. It sets a click listener when a click URL exists, shows
 * the bitmap and marks the icon ready, then applies timing. With a time-formatted offset it leaves
 * visibility unchanged and stores the offset for the player. Otherwise it makes the icon visible
 * at once.
 */
package com.adsdk.player;

import android.graphics.Bitmap;

final class IconDisplayRunnable implements Runnable {
  final IconLoadCallback callback;
  final Bitmap bitmap;

  IconDisplayRunnable(IconLoadCallback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    try {
      if (this.callback.clickUrl != null && !this.callback.clickUrl.isEmpty())
        this.callback.player.iconView.setOnClickListener(new IconClickListener(this));
      this.callback.player.iconView.setImageBitmap(this.bitmap);
      this.callback.player.iconReady = true;
      StringBuilder sb = new StringBuilder("offset: ");
      sb.append(this.callback.offset);
      sb.append(", duration: ");
      sb.append(this.callback.duration);
      AdLog.init();
      // Only strings containing a colon count as times. The offset from parseTime is divided by
      // 1000, while the duration is stored exactly as parseTime returns it.
      if (this.callback.offset != null && this.callback.offset.contains(":")) {
        this.callback.player.iconOffset = AdPlayer.parseTime(this.callback.offset) / 1000L;
        if (this.callback.duration != null && this.callback.duration.contains(":"))
          this.callback.player.iconDuration = AdPlayer.parseTime(this.callback.duration);
        return;
      }
      // There is no usable offset, so the icon is shown now and the duration is stored if present.
      if (this.callback.duration != null && this.callback.duration.contains(":")) {
        try {
          this.callback.player.iconView.setVisibility(0);
          this.callback.player.iconDuration = AdPlayer.parseTime(this.callback.duration);
          return;
        } catch (Exception e) {
          AdLog.logIgnored("Exception in icon time delay: duration", e);
          return;
        }
      }
      // Neither value is a time string, so the icon is simply shown.
      this.callback.player.iconView.setVisibility(0);
    } catch (Exception e2) {
      AdLog.logIgnored("Exception in icon time delay", e2);
    }
  }
}
