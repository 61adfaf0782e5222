/*
 * Groups the int playback-state codes, the millisecond timeouts and delays, and the string keys
 * shared by the player code.
 */
package com.evsatix.player.player.util;

public interface PlayerConstants {
    /**
     * The state codes do not follow playback order: error is 2, complete is 3 and paused is 4.
     */
    int STATE_INIT = 0;
    int STATE_PLAYING = 1;
    int STATE_PAUSED = 4;
    int STATE_ERROR = 2;
    int STATE_COMPLETE = 3;

    int TIMEOUT_MS = 1000;
    String BG_STATE_KEY = "bgState";
    String DISPLAY_MODE_KEY = "display_mode";
    String RESUME_VIDEO_POS_KEY = "resumeVideoPos";
    String PORTRAIT_KEY = "portrait";
    String IS_PLAY_AD_KEY = "isplayAd";
    String ANIMATION_WORK_FINISH_KEY = "AnimationWorkFinish";
    String REPLAY_KEY = "replay";
    String PLAYER_IS_SHOW_KEY = "PLAYER_isShow";
    String PLAYER_IS_SHOW_MAX_KEY = "PLAYER_isShow_max";
    int DELAY_5000_MS = 5000;
    int DELAY_300_MS = 300;
    int HIDE_DELAY_MS = 5000;

    int SPAN_COUNT = 16;
}
