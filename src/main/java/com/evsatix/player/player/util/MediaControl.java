/*
 * Contract for a media control bar: attach a player, show it, hide it, ask whether it is showing,
 * and enable or disable it.
 */
package com.evsatix.player.player.util;

public interface MediaControl {
    void setMediaPlayer(ZedMediaController.PlayerControl playerControl);

    void show2();

    void showWithTimeout(int schedule);

    void hide();

    boolean isShowing();

    void setEnabled(boolean enabled);
}
