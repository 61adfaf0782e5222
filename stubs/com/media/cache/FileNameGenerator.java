// Stand-in for AndroidVideoCache's FileNameGenerator: the cache file name of a source URL.
package com.media.cache;

public interface FileNameGenerator {
    String generate(String url);
}
