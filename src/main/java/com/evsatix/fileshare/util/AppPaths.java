/*
 * Builds external-storage paths for the app's root, database and share folders, and tries once to
 * create all three when the class first loads; mkdirs results are not checked.
 */
package com.evsatix.fileshare.util;

import android.os.Environment;

import java.io.File;

public class AppPaths {
    public static final String APP_NAME = "ZillionPlayer";
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_NAME + File.separator;
    /**
     * Evaluated during class loading, so AppContext must already supply a context before any
     * constant here is first read.
     */
    public static final String APP_DATA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data"+ File.separator+AppContext.getContext().getPackageName() + File.separator;
    public static final String DB_DIR = APP_DATA_DIR + "db" + File.separator;
    public static final String SHARE_NAME = "share";
    public static final String SHARE_DIR = ROOT_DIR + SHARE_NAME + File.separator;

    static {
        File  df = new File(ROOT_DIR);
        // If a plain file occupies this path, mkdirs is still called but cannot create the folder.
        if (!df.exists()|| !df.isDirectory()) {
            df.mkdirs();
        }

        df = new File(DB_DIR);
        if (!df.exists()|| !df.isDirectory()) {
            df.mkdirs();
        }
        df = new File(SHARE_DIR);
        if (!df.exists()|| !df.isDirectory()) {
            df.mkdirs();
        }

    }
}
