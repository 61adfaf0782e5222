package com.evsatix.player.player.util;

import com.evsatix.common.util.Md5Utils;
import com.media.cache.FileNameGenerator;

/**
 * Cache file name of a video URL: MD5 of the URL without its query (signed URLs change their query) plus the
 * extension.
 */
public class CacheKeyGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "";
        return Md5Utils.md5Text(path) + extension;
    }
}
