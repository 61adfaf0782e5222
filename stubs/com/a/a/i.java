// Stand-in for AndroidVideoCache's HttpProxyCacheServer under its obfuscated name (i, with Builder A: a(generator)
// = fileNameGenerator, a(size) = maxCacheSize, a() = build); the work is ProxyCacheServer's.
package com.a.a;

import android.content.Context;

import com.media.cache.FileNameGenerator;
import com.media.cache.ProxyCacheServer;

import java.io.File;

public class i extends ProxyCacheServer {
    i(File cacheRoot, FileNameGenerator fileNameGenerator, long maxCacheSize) {
        super(cacheRoot, fileNameGenerator, maxCacheSize);
    }

    public static final class A {
        private final File cacheRoot;
        /**
         * Null unless a(generator) is called, unlike the library's builder, which starts with an
         * MD5-based name generator.
         */
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize = 512L * 1024 * 1024;

        public A(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public A a(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public A a(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public i a() {
            return new i(cacheRoot, fileNameGenerator, maxCacheSize);
        }
    }
}
