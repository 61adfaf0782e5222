// Stand-in for AndroidVideoCache's CacheListener: how much of a source is cached, reported on the main thread.
package com.media.cache;

import java.io.File;

public interface ProxyCacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
