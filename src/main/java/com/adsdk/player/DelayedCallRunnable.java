/*
 * Delivers an event code to the player's listener later, once posted and run.
 */
package com.adsdk.player;

final class DelayedCallRunnable implements Runnable {
  final AdPlayer player;
  final int code;

  DelayedCallRunnable(AdPlayer player, int code) {
    this.player = player;
    this.code = code;
  }

  @Override
  public final void run() {
    // The listener is read at run time, and a null listener throws here.
    this.player.listener.onEvent(this.player, this.code);
  }
}
