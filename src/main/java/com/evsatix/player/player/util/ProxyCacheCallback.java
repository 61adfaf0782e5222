package com.evsatix.player.player.util;

import com.evsatix.player.PlayerApplication;
import com.media.cache.ProxyCacheListener;

import java.io.File;

/**
 * Follows the prefetch of the video through the proxy cache while the pre-roll ad plays; done at 100%.
 */
class ProxyCacheCallback implements ProxyCacheListener {
    final ZedPlayer player;

    ProxyCacheCallback(ZedPlayer player) {
        this.player = player;
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        if (percentsAvailable >= 100) {
            PlayerApplication.getVideoCacheFrom(player.getContext()).unregisterListener(this);
        }
    }
}
