package com.evsatix.player.common;

import com.evsatix.fileshare.util.AppPaths;

import java.io.File;

/**
 * The app's folders on shared storage (those of AppPaths).
 */
public class StoragePaths {

    public static final String dbDir = AppPaths.DB_DIR;
    public static final String contactDir = AppPaths.SHARE_DIR;
    public static final String downloadRelativeDir = AppPaths.APP_NAME + File.separator + "download" + File.separator;
}
