/*
 * Play, pause and stop operations for a playback component.
 */
package com.evsatix.player.base2;

public interface PlaybackControl {

    void play();

    void pause();

    void stop();

}
