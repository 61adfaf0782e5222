/*
 * Sends a video-stat report. start() prepares the activity tracker and builds a report URL from a
 * string taken from a byte table. It then runs an MraidSupport task with the player's stats, and
 * this object as callback, on a new thread named vast_report. onResult() only logs the returned
 * text.
 */
package com.adsdk.player;

final class VastReportCallback implements ResultCallback2 {
  
  final AdPlayer player;

  VastReportCallback(AdPlayer player) {
    this.player = player;
  }

  @Override
  public final void onResult(boolean success, Object result) {
    AdLog.info("Vast log: " + (String) result);
  }

  @Override
  public final void start() {
    int index = 0;
    ActivityTracker.prepare(player.context);
    try {
      ActivityTracker.StatType videostat = ActivityTracker.StatType.videostat;
      // decodes the encoded bytes into a string
      byte key = VastReportCallback.encoded[44];
      int length = key * 2 + 46;
      int pos = 3 - key * 4;
      byte[] data = VastReportCallback.encoded;
      int value = 104 - key * 4;
      byte[] chars = new byte[length];
      int last = length - 1;
      if (data == null) {
        value = -pos + value - 1;
      }
      while (true) {
        chars[index] = (byte) value;
        pos++;
        if (index == last) {
          // The request starts only after the whole string is built; a failure before that point
          // is logged and nothing is sent.
          String url = ActivityTracker.buildUrl(videostat, new String(chars, 0).intern());
          MraidSupport task = new MraidSupport(player.context, this, player.stats, url, 0L, false);
          new Thread(task, "vast_report").start();
          return;
        }
        index++;
        value = -data[pos] + value - 1;
      }
    } catch (Exception e) {
      AdLog.warn("Error occurred while sending data: ", e);
    }
  }
  
  private static final byte[] encoded = new byte[] {
	    125, 113, 106, -64, -13, -1, 3, -4, 56, 10, -1, -51, -16, 6, 58, -52, -9, -10, 1, -6, 1, 10, 57, -54, -13, 1, 61, -40, -12, -19, -2, 68, -58, 6, -14, 9, -9, 6, 5, -7, -18, 16, -10, -7, 0, 68, -67, 7, -9
	  };
  private static int seed = 186;
}
