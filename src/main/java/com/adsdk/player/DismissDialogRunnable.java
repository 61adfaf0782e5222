/*
 * Marks the ad as playing and then dismisses the progress dialog if one exists; the flag is set
 * even when there is no dialog.
 */
package com.adsdk.player;

final class DismissDialogRunnable implements Runnable {
  final AdPlayer.VpaidWebView.JsBridge bridge;

  DismissDialogRunnable(AdPlayer.VpaidWebView.JsBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    this.bridge.outer.outer.adPlaying = true;
    if (this.bridge.outer.outer.progressDialog != null)
      this.bridge.outer.outer.progressDialog.dismiss();
  }
}
