package com.evsatix.player.player.util.ad;

/**
 * 广告配置
 */
public class AdConfig {
    public boolean enabled = true;
}
