/*
 * Configures Glide for the app. It replaces the disk cache with a named 50 MB cache, prefers
 * RGB_565 decoding, and registers a loader so AppInfo models can be loaded through an InputStream.
 */
package com.evsatix.player;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.evsatix.player.bean.AppInfo;

import java.io.InputStream;

public class PlayerGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Apply options to the builder here.
        //使用自定义DiskLruCacheFactory
        builder.setDiskCache(new VideoDiskCacheFactory(context));
        //设置format
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);

    }


    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes; the cache directory comes from CacheDirectoryProvider
     * for the given name.
     */
    class VideoDiskCacheFactory extends DiskLruCacheFactory {
        final static String DEFAULT_CACHE_NAME = "zed_video_disk_cache";
        final static int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 50;

        public VideoDiskCacheFactory(Context context) {
            this(context, DEFAULT_CACHE_NAME, DEFAULT_DISK_CACHE_SIZE);
        }

        public VideoDiskCacheFactory(Context context, int diskCacheSize) {
            this(context, DEFAULT_CACHE_NAME, diskCacheSize);
        }

        public VideoDiskCacheFactory(final Context context, final String diskCacheName, int diskCacheSize) {
            super(new CacheDirectoryProvider(PlayerGlideModule.this, context, diskCacheName), diskCacheSize);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        //用glide加载app 图标
        glide.register(AppInfo.class, InputStream.class,new  AppInfoStreamLoaderFactory());
    }
}
