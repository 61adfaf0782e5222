/*
 * Loads an icon image and hands it to the UI. start() marks the icon ready and runs a BitmapLoader
 * for the image URL, with this object as its callback. onResult() posts an IconDisplayRunnable to
 * the player's handler when a bitmap arrives, or clears the ready flag when the result is null.
 */
package com.adsdk.player;

import android.graphics.Bitmap;

final class IconLoadCallback implements ResultCallback2 {
  
  final AdPlayer player;
  final String clickUrl;
  final VastData.Icon icon;
  final String offset;
  final String duration;
  final String imageUrl;

  IconLoadCallback(AdPlayer player, String clickUrl, VastData.Icon icon, String offset, String duration, String imageUrl) {
    this.player = player;
    this.clickUrl = clickUrl;
    this.icon = icon;
    this.offset = offset;
    this.duration = duration;
    this.imageUrl = imageUrl;
  }

  @Override
  public final void onResult(boolean success, Object result) {
    Bitmap bitmap;
    bitmap = (Bitmap)result;
    try {
      if(bitmap != null)
        player.handler.post((new IconDisplayRunnable(this, bitmap)));
      else
        player.iconReady = false;
    } catch (Exception exception) {
      AdLog.logIgnored("FormatIcon issue", exception);
    }
  }

  @Override
  public final void start() {
    // The flag is set before the load begins, so the icon counts as ready while the load is
    // pending; a null result resets it.
    player.iconReady = true;
    (new BitmapLoader(imageUrl, this)).execute(new Void[0]);
  }

}
