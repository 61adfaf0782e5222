/*
 * Picks a cache directory, preferring a folder on mounted external storage when write permission
 * is held. It falls back to the app's internal cache directory, then to a hand-built /data/data
 * path. The two resolvers differ only in the external folder: one is named after this package, the
 * other after a fixed package folder. Other helpers cache a bitmap as a PNG keyed by an MD5 of a
 * URL, grab a video frame, and extract the document id or in-volume path from a storage-access
 * tree Uri.
 */
package com.evsatix.player.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import com.evsatix.common.util.Md5Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 手机外部存储工具类,判断外部存储是否可用
 */
public final class StorageUtils {
    public static final String EXTERNAL_VOLUME_ID = "88EB-11F3";
    public static final String PRIMARY_VOLUME = "primary";

    /**
     * Private constructor: only static members are meant to be used.
     */
    private StorageUtils() {

    }

    private static final String writeStoragePermission = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String treePathSegment = "tree";

    /**
     * 获取外部存储路径(SDCard路径),如果外部存储路径不可用或则没有写存储权限,
     * 则返回程序内部存储目录
     */
    public static File getPackageCacheDir(final Context context) {
        return resolvePackageCacheDir(context, true);
    }
    /**
     * With preferExternal false, the external branch is skipped, so the result is the internal
     * cache directory or the hand-built path.
     */
    public static File resolvePackageCacheDir(
            final Context context, final boolean preferExternal) {
        File targetDir = null;
        //确定外部存储是否可用
        String sdcardStatus = "";
        // A NullPointerException or IncompatibleClassChangeError from the state query leaves the
        // status empty. That fails the MEDIA_MOUNTED test, so the method falls through to internal
        // storage instead of throwing.
        try {
            sdcardStatus = Environment.getExternalStorageState();
        } catch (NullPointerException e) { //可能捕获到 NullPointerException 或 IncompatibleClassChangeError
        } catch (IncompatibleClassChangeError e) {
        }
        //存在SDCard,并且有权限
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(sdcardStatus)
                && hasStoragePermission(context)) {
            // Can still be null when the external folder could not be created, which the next
            // check handles.
            targetDir = ensureAppCacheDir(context);
        }
        //没有发现SDCard或发现SDCard但是不可用
        if (targetDir == null) {
            // 使用程序目录
            targetDir = context.getCacheDir();
        }
        //无法获取程序缓存目录时,手动拼接程序缓存目录路径
        if (targetDir == null) {
            // Path built from the package name only; nothing is created on disk here.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            targetDir =  new File(cacheDirPath);
        }
        return targetDir;
    }

    /**
     * 获取和借用外部存储路径(SDCard路径),如果外部存储路径不可用或则没有写存储权限,
     * 则返回程序内部存储目录
     */
    public static File getSharedCacheDir(final Context context) {
        return resolveSharedCacheDir(context, true);
    }
    /**
     * Same fallback chain as resolvePackageCacheDir; only the external folder differs.
     */
    public static File resolveSharedCacheDir(
            final Context context, final boolean preferExternal) {
        File targetDir = null;
        //确定外部存储是否可用
        String sdcardStatus = "";
        try {
            sdcardStatus = Environment.getExternalStorageState();
        } catch (NullPointerException e) { //可能捕获到 NullPointerException 或 IncompatibleClassChangeError
        } catch (IncompatibleClassChangeError e) {
        }
        //存在SDCard,并且有权限
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(sdcardStatus)
            && hasStoragePermission(context)) {
            targetDir = ensureSharedCacheDir(context);
        }
        if (targetDir == null) {
            targetDir = context.getCacheDir();
        }
        if (targetDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            targetDir =  new File(cacheDirPath);
        }
        return targetDir;
    }

    /**
     * Builds <external root>/Android/data/<package>/cache. Only when it is missing does it create
     * it and add an empty .nomedia file so media scanners skip it. Returns null only when mkdirs
     * fails, and an existing directory is returned unchecked.
     */
    private static File ensureAppCacheDir(final Context context) {
        File androidDir = new File(Environment.getExternalStorageDirectory(), "Android");
        File dataDir = new File(androidDir, "data");
        //获得app的缓存目录; ex --> /storage/emulated/0/Android/data/packagename/cache/
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                appCacheDir = null;
            } else {
                File noMediaFile = new File(appCacheDir, ".nomedia");
                try {
                    // A failure to create .nomedia is ignored; the directory is still returned.
                    noMediaFile.createNewFile();
                } catch (IOException ignored) {
                }
            }
        }
        return appCacheDir;
    }

    private static File ensureSharedCacheDir(final Context context) {
        File androidDir = new File(Environment.getExternalStorageDirectory(), "Android");
        File dataDir = new File(androidDir, "data");
        //获得共享缓存目录; ex --> /storage/emulated/0/Android/data/com.tencent.qq.play/cache/
        File appCacheDir = new File(new File(dataDir, "com.tencent.qq.play"), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                appCacheDir = null;
            } else {
                File noMediaFile = new File(appCacheDir, ".nomedia");
                try {
                    noMediaFile.createNewFile();
                } catch (IOException ignored) {
                }
            }
        }
        return appCacheDir;
    }

    //检查写文件权限
    private static boolean hasStoragePermission(final Context context) {
        // Passes if either the calling process or this app holds the permission; nothing is
        // requested at runtime.
        return context.checkCallingOrSelfPermission(writeStoragePermission)
                == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 将Bitmap写入到磁盘png,文件已存在时直接返回其路径
     */
    public static String saveBitmapAsPng(Bitmap bitmap, String savePath, String url) {
        // Null or empty arguments fail before any file work.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(url)) {
            throw new IllegalStateException("path or url not be null");
        }

        // Names the file by the MD5 of url, so one url always maps to one file. For example,
        // savePath "/x" and url u give "/x/<md5(u)>.png", and an existing file is returned without
        // rewriting the bitmap.
        File file = new File(savePath + File.separator + Md5Utils.md5Text(url) + ".png");
        if (file.exists()) {
            return file.getAbsolutePath();
        }

        FileOutputStream output = null;

        try {
            output = new FileOutputStream(file);

            // Flush only after a successful compress; close in finally runs either way. Errors are
            // printed, not thrown, and the path is returned regardless.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, output)) {
                output.flush();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * 获取视频的一帧图片
     */
    public static Bitmap getVideoFrame(String videoPath) {
        // setDataSource throws on a path it cannot open. getFrameAtTime() with no time lets the
        // retriever choose a frame and can return null.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        return mmr.getFrameAtTime();
    }

    /**
     * 通过文件路径获取文件名称
     */
    public static String getFileName(String filePath) {
        // Pure string handling with no disk access: "/a/b/movie.mp4" gives "movie.mp4".
        File file = new File(filePath);
        return file.getName();
    }

    /**
     * 获取tree Uri中的文档id (路径中"tree"之后的一段)
     */
    public static String getTreeDocumentId(Uri uri) {
        // getPathSegments decodes escapes. For example, /tree/primary%3AMovies gives ["tree",
        // "primary:Movies"], so "primary:Movies" is returned.
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() < 2 || !"tree".equals(pathSegments.get(0))) {
            throw new IllegalArgumentException("Invalid URI: " + uri);
        }
        return pathSegments.get(1);
    }

    /**
     * 获取外部存储tree Uri对应的卷内路径,无法解析时返回空字符串
     */
    public static String getTreeRelativePath(Context context, Uri uri) {
        String path = "";
        // A null context or uri, or an API level below KITKAT, returns "".
        if (context != null && uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DocumentsContract.isDocumentUri(context, uri);
            // A non-tree Uri throws here and is not caught, so only the checks above produce ""
            // silently.
            String documentId = getTreeDocumentId(uri);
            if (isExternalStorageDocument(uri)) {
                // 文档id形如 "卷:路径"
                String[] parts = documentId.split(":");
                if (parts.length >= 2) {
                    path = "/" + parts[1];
                }
            }
        }
        return path;
    }

    /**
     * Matches the authority of the external storage documents provider.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Queries the "_data" column and returns it from the first row, or null when the cursor is
     * null or empty. getColumnIndexOrThrow throws if the provider has no such column, and the
     * cursor is closed in finally on every path.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

}
