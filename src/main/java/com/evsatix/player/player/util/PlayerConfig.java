/*
 * Holds a player configuration whose type decides which single options object is created: basic
 * gets an AdController, advanced an AdConfig.
 */
package com.evsatix.player.player.util;

import com.evsatix.player.player.util.ad.AdConfig;
import com.evsatix.player.player.util.ad.AdController;

public class PlayerConfig {

    public static final int TYPE_BASIC = 1;
    public static final int TYPE_ADVANCED = 2;

    public static final int TIMEOUT_MS = 10000;
    public static final int CODE_11 = 11;
    public static final int CODE_13 = 13;
    public static final int CODE_12 = 12;
    public static final int CODE_1012 = 1012;
    public static final int CODE_4 = 4;

    /**
     * Stays -1 after the no-argument constructor or any type other than 1 or 2, and both option
     * fields then stay null.
     */
    public int type = -1;
    public boolean enabled = true;
    public AdController decoderOptions;
    public AdConfig extraOptions;
    public PlayerConfig(int type) {
        if (type == TYPE_BASIC) {
            this.type = TYPE_BASIC;
            // Only the field matching the type is set, so callers should check type before using
            // decoderOptions or extraOptions.
            decoderOptions = new AdController();
        } else if (type == TYPE_ADVANCED) {
            this.type = TYPE_ADVANCED;
            extraOptions = new AdConfig();
        }
    }
    public PlayerConfig() {
    }
}
