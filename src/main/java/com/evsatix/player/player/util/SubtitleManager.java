package com.evsatix.player.player.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.player.util.subtitle.Subtitle;
import com.evsatix.player.player.util.subtitle.SubtitleParser;
import com.evsatix.player.utils.SubtitleUploader;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The player's subtitle state (list of the video's subtitles, the one loaded) and its file work:
 * download of a subtitle zip, extraction, parsing of the .srt inside.
 */
public class SubtitleManager {
    public static final OkHttpClient httpClient = new OkHttpClient();
    public static String cacheDir;
    public static SubtitleList subtitleList;
    public static Subtitle currentSubtitle;
    public static volatile boolean downloading;
    public static SubtitleUploader callback;

    public static String getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getRootDir(Context context) {
        return getCacheDirectory(context);
    }

    public static boolean downloadToFile(String url, String path) {
        try {
            Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    return false;
                }
                File file = new File(path);
                FileUtils.copyInputStreamToFile(response.body().byteStream(), file);
                return file.length() > 0;
            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean unzipFile(String zipPath, String dirPath) {
        File dir = new File(dirPath);
        dir.mkdirs();
        ZipInputStream in = null;
        try {
            in = new ZipInputStream(FileUtils.openInputStream(new File(zipPath)));
            String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    FileUtils.copyToFile(in, out);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IOUtils.closeQuietly(in);
        }
    }

    static File findSrt(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith("srt")) {
                    return file;
                }
            }
            for (File file : files) {
                File srt = file.isDirectory() ? findSrt(file) : null;
                if (srt != null) {
                    return srt;
                }
            }
        }
        return null;
    }

    /**
     * Downloads and extracts a subtitle zip, loads its .srt; emits the .srt path, null when none could be read.
     */
    public static Observable<String> downloadAndExtractSubtitle(final String url, final String zipPath, final String dirPath) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File srt = null;
                if (downloadToFile(url, zipPath) && unzipFile(zipPath, dirPath)) {
                    srt = findSrt(new File(dirPath));
                }
                Subtitle subtitle = srt == null ? null : SubtitleParser.parse(srt);
                if (subtitle != null) {
                    currentSubtitle = subtitle;
                }
                subscriber.onNext(subtitle == null ? null : srt.getAbsolutePath());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads a local .srt; emits the number of its texts, -1 when it can't be read.
     */
    public static Observable<Long> loadSubtitleFromPath(final String path) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                Subtitle subtitle = path == null ? null : SubtitleParser.parse(new File(path));
                if (subtitle != null) {
                    currentSubtitle = subtitle;
                }
                subscriber.onNext(subtitle == null ? -1L : (long) subtitle.size());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the subtitle at this index of the list (local file, extracted before, or downloaded); emits the index,
     * -1 when it can't be loaded.
     */
    public static Observable<Integer> loadSubtitleAt(final int index) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                SubtitlesBean bean = subtitleList.subtitles.get(index);
                File srt = null;
                if (bean.getLocalPath() != null) {
                    srt = new File(bean.getLocalPath());
                } else if (cacheDir != null && bean.getSubtitleFileId() != null) {
                    String dirPath = cacheDir + bean.getSubtitleFileId();
                    String zipPath = dirPath + ".zip";
                    srt = findSrt(new File(dirPath));
                    if (srt == null && bean.getFilePath() != null
                            && downloadToFile(bean.getFilePath(), zipPath) && unzipFile(zipPath, dirPath)) {
                        srt = findSrt(new File(dirPath));
                    }
                    if (srt == null && bean.getZipDownloadLink() != null
                            && downloadToFile(bean.getZipDownloadLink(), zipPath) && unzipFile(zipPath, dirPath)) {
                        srt = findSrt(new File(dirPath));
                        if (srt != null) {
                            bean.setDownloadFromZip(1);
                        }
                    }
                }
                Subtitle subtitle = srt == null ? null : SubtitleParser.parse(srt);
                if (subtitle != null) {
                    currentSubtitle = subtitle;
                }
                subscriber.onNext(subtitle == null ? -1 : index);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A readable path for a picked file: the file itself, or a copy in the cache of a content document.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            String name = null;
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                if (column >= 0 && cursor.getString(column) != null && new File(cursor.getString(column)).isFile()) {
                    return cursor.getString(column);
                }
                column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                name = column >= 0 ? cursor.getString(column) : null;
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
            File out = new File(getCacheDirectory(context) + "subtitle" + File.separator + "picked", new File(name).getName());
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                FileUtils.copyInputStreamToFile(in, out);
            } finally {
                IOUtils.closeQuietly(in);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String formatSpeed(long bytes, long elapsedMillis) {
        if (elapsedMillis <= 0 || bytes <= 0) {
            return "0 B/s";
        }
        float bytesPerSec = bytes * 1000f / elapsedMillis;
        if (bytesPerSec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSec / 1000 / 1000);
        } else if (bytesPerSec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytesPerSec / 1000);
        }
        return String.format(Locale.US, "%d B/s", (long) bytesPerSec);
    }
}
