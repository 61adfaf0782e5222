/*
 * Click handler for the ad icon. It opens the icon's click URL, records an iconClick stat and
 * sends the icon's tracking URLs. It then stops any video that is playing and finishes the player
 * with the configured icon-click action.
 */
package com.adsdk.player;

import android.content.Context;
import android.view.View;

import java.util.Set;

final class IconClickListener implements android.view.View.OnClickListener {
  final IconDisplayRunnable display;

  IconClickListener(IconDisplayRunnable display) {
    this.display = display;
  }

  @Override
  public final void onClick(View view) {
    Context context;

    try {
      context = display.callback.player.context;
      IntentLauncher.openIntentUrl(context, display.callback.clickUrl);
      Set<String> groups = display.callback.icon.getGroups();
      // With a null or empty set, tracking and the stat are skipped, but the click still finishes
      // the player below.
      if (groups != null && !groups.isEmpty()) {
        String urls[] = new String[groups.size()];
        groups.toArray(urls);
        AdLog.info("Sending icon click tracking: ");
        display.callback.player.stats.put("iconClick", Integer.valueOf(1));

        display.callback.player.sendTracking(urls);

      }
    } catch (Exception exception) {
      // A failure while opening the URL or tracking is only logged, and the player still stops
      // playback and finishes.
      AdLog.error("Icon clicked failed:" + exception.getMessage());
    }
    // Playback is stopped only when a video view exists and either the ad or the content video is
    // playing.
    if (display.callback.player.videoView!=null)
      if (display.callback.player.adPlaying || display.callback.player.videoPlaying)
        display.callback.player.videoView.stopPlayback();
    display.callback.player.finish(display.callback.player.adConfig.getIconClickAction());
  }
}
