/*
 * Supplies Glide's disk cache factory with its directory: the package cache directory from
 * StorageUtils, or a named folder inside it when a subdirectory is given.
 */
package com.evsatix.player;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.evsatix.player.utils.StorageUtils;

import java.io.File;

class CacheDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryGetter {
    final PlayerGlideModule module;
    final Context context;
    final String subDirectory;

    CacheDirectoryProvider(PlayerGlideModule module, Context context, String subDirectory) {
        this.module = module;
        this.context = context;
        this.subDirectory = subDirectory;
    }

    @Override
    public File getCacheDirectory() {
        File sd = StorageUtils.getPackageCacheDir(context);
        // With no package cache directory there is no location to build on, so null is returned
        // instead of a path.
        if (sd == null) {
            return null;
        } else {
            // A null subDirectory puts the cache straight into the package cache directory; with
            // "images" it would be that directory's images folder.
            if (subDirectory != null) {
                return new File(sd, subDirectory);
            } else {
                return sd;
            }
        }
    }
}
