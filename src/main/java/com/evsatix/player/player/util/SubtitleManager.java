/*
 * Finds, downloads, unpacks and parses subtitles for the player, keeping the subtitle list and the
 * last parsed subtitle in static fields shared by every instance and thread. loadSubtitles runs on
 * the shared background executor: it clears collected errors, fetches the list for a file id,
 * tries each entry's file path and then each entry's zip link, and emits the index of the first
 * entry whose .srt parses, or -1. Failures along the way go into errorList, and reportSavedErrors
 * later posts them as JSON. Other static Observables load one list entry, a local file or a given
 * zip URL; they run on io and deliver on the main thread. Each instance carries per-playback state
 * (an enabled flag, state codes, subscriptions) that reset clears.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.SubtitlesBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.common.AppExecutors;
import com.evsatix.player.player.util.subtitle.Subtitle;
import com.evsatix.player.player.util.subtitle.SubtitleParser;
import com.evsatix.player.utils.SubtitleUploader;
import com.evsatix.player.utils.json.JsonUtils;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.basemvp.UserSession;

/**
 * The player's subtitle state (list of the video's subtitles, the one loaded) and its file work:
 * download of a subtitle zip, extraction, parsing of the .srt inside.
 * <p>
 * 加载（下载/解析）字幕文件
 * <h1>用法</h1>
 * 先调用{@link #loadSubtitles(String)}加载字幕,<br/>
 * 在{@link Subscriber#onNext(Object)}回调中得到成功加载的字幕索引,为-1时表示没有可用的字幕
 */
public class SubtitleManager {
    /**
     * One client is shared by every download, list request and error report.
     */
    public static final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Base folder under which each subtitle gets a folder named by its subtitleFileId and a zip of
     * the same name plus ".zip"; paths are built by plain concatenation, so it needs the trailing
     * separator that getCacheDirectory adds.
     */
    public static String cacheDir;
    /**
     * Replaced by requestSubtitleList only on a successful answer, so the previous list stays when
     * a fetch fails.
     */
    public static SubtitleList subtitleList;
    /**
     * Set by every loading path on a successful parse; a failed load leaves the previous subtitle
     * in place.
     */
    public static Subtitle currentSubtitle;
    public static volatile boolean downloading;
    public static SubtitleUploader callback;

    /**
     * Falls back to the internal cache when getExternalCacheDir returns null (no usable external
     * storage), and always ends with a separator so names can be appended.
     */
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

    /**
     * Blocks the calling thread while fetching the URL and writes the body to path; commons-io
     * creates missing parent folders. Returns true only for a success status and a non-empty file;
     * any exception, such as a malformed URL or an I/O error, gives false.
     */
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
                // Closing the response releases its connection on every path, including the early
                // false return.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Extracts every entry under dirPath and returns true once the whole archive has been read, or
     * false on any exception; entries written before a failure stay on disk.
     */
    public static boolean unzipFile(String zipPath, String dirPath) {
        File dir = new File(dirPath);
        dir.mkdirs();
        ZipInputStream in = null;
        try {
            in = new ZipInputStream(FileUtils.openInputStream(new File(zipPath)));
            // The canonical root gets a trailing separator, so a sibling such as "subs2" does not
            // pass the prefix test for "subs".
            String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // An entry whose resolved path leaves the target folder, e.g. "../x.srt", is
                // skipped rather than written.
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

    /**
     * Searches depth-first, checking the files directly in dir before any subfolder, so a
     * top-level .srt wins over a nested one; returns null when there is none or dir can't be
     * listed. The test is endsWith("srt") with no dot, so a name like "xsrt" also matches.
     */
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
        // The work starts on subscription, on the io scheduler; the path reaches the subscriber on
        // the main thread.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                File srt = null;
                // Short-circuit order: extraction runs only after a good download, and the search
                // only after a good extraction.
                if (downloadToFile(url, zipPath) && unzipFile(zipPath, dirPath)) {
                    srt = findSrt(new File(dirPath));
                }
                Subtitle subtitle = srt == null ? null : SubtitleParser.parse(srt);
                if (subtitle != null) {
                    currentSubtitle = subtitle;
                }
                // Any failure gives a null item rather than an error, so subscribers must check
                // for null.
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
                // A null path yields -1 without touching the file system.
                Subtitle subtitle = path == null ? null : SubtitleParser.parse(new File(path));
                if (subtitle != null) {
                    currentSubtitle = subtitle;
                }
                // Emits the parsed subtitle's size as a long, e.g. 350 for a subtitle of 350
                // entries.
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
                // Needs subtitleList to be loaded and index to lie inside its subtitles list.
                SubtitlesBean bean = subtitleList.subtitles.get(index);
                File srt = null;
                // A local path is used as it is, with no download and no cache lookup.
                if (bean.getLocalPath() != null) {
                    srt = new File(bean.getLocalPath());
                } else if (cacheDir != null && bean.getSubtitleFileId() != null) {
                    // Uses the same folder and zip names as downloadSubtitles, so each one reuses
                    // what the other extracted.
                    String dirPath = cacheDir + bean.getSubtitleFileId();
                    String zipPath = dirPath + ".zip";
                    // An earlier extraction is used before anything is downloaded.
                    srt = findSrt(new File(dirPath));
                    if (srt == null && bean.getFilePath() != null
                            && downloadToFile(bean.getFilePath(), zipPath) && unzipFile(zipPath, dirPath)) {
                        srt = findSrt(new File(dirPath));
                    }
                    // The zip link is the second choice; when it succeeds the entry is marked
                    // downloadFromZip 1, as downloadSubtitles marks that source.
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
                // Echoes the requested index on success, so the caller can match the answer to its
                // request.
                subscriber.onNext(subtitle == null ? -1 : index);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A readable path for a picked file: the file itself, or a copy in the cache of a content document.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // A file URI already names a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            String name = null;
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A media provider's "_data" column may hold a real path, which is used only when
                // it names an existing file.
                int column = cursor.getColumnIndex("_data");
                if (column >= 0 && cursor.getString(column) != null && new File(cursor.getString(column)).isFile()) {
                    return cursor.getString(column);
                }
                // Otherwise the copy is named after the display name, or after the URI's last
                // segment when there is none.
                column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                name = column >= 0 ? cursor.getString(column) : null;
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
            // new File(name).getName() drops any folder parts, so the copy stays inside the
            // cache's "subtitle/picked" folder; picking another file with the same name overwrites
            // the first copy.
            File out = new File(getCacheDirectory(context) + "subtitle" + File.separator + "picked", new File(name).getName());
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                FileUtils.copyInputStreamToFile(in, out);
            } finally {
                IOUtils.closeQuietly(in);
            }
            // Any exception while querying, opening or copying gives null.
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

    /**
     * Average speed in decimal units (1 KB = 1000 B). For example, 2,500,000 bytes in 2000 ms is
     * 1,250,000 B/s, printed as "1.25 MB/s", and 1500 bytes in 1000 ms prints "1.5 KB/s". Zero or
     * negative inputs give "0 B/s", and Locale.US keeps the decimal point a dot.
     */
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

    /**
     * Failures collected during one downloadSubtitles run; null until the first one is added, and
     * dropped at the start of each run.
     */
    public static ArrayList<ErrorInfo> errorList;

    /**
     * One failure, serialised to JSON by its field names for the report.
     */
    public static class ErrorInfo{
        public String sourceTag;
        public String errorType;
        public String downloadUrl;
        public String errorMsg;
        public String subtitleId;
    }
    private boolean enabled = true;
    /**
     * Both codes start at STATE_INIT, but reset sets them to -1.
     */
    private int state = PlayerConstants.STATE_INIT;
    public int status = PlayerConstants.STATE_INIT;
    /**
     * Kept so that reset and unsubscribeLoad can cancel pending work.
     */
    public Subscription loadSubscription,retrySubscription,reportSubscription;
    private String subtitleId;
    public SubtitleManager() {
    }

    /**
     * Setting the field to null, not only clearing it, makes the next addErrorInfo start a fresh
     * list.
     */
    public static void clearErrorList(){
        if(errorList != null){
            errorList.clear();
            errorList = null;
        }
    }
    public static void addErrorInfo(String subtitleId,String url,String errorMsg,String tag,boolean isFromZip){
        if(errorList == null){
            errorList = new ArrayList<>();
        }
        Log.d("xixi","insertErrInfo subtitleId"+ subtitleId+"errorMsg "+errorMsg+ "downloadUrl "+url);
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.sourceTag = tag;
        if(isFromZip){
            if(url.contains("subtitle") && url.contains(".zip")){
                int start = url.indexOf("subtitle");
                int end = url.indexOf(".zip");
                String subUrl = url.substring(start,end);
                errorInfo.downloadUrl = "video/"+subUrl+".zip";
            }else{
                errorInfo.downloadUrl = url;
            }
        }else{
            errorInfo.downloadUrl = url;
        }
        errorInfo.errorMsg = errorMsg;
        errorInfo.subtitleId = subtitleId;
        errorInfo.errorType = "2";
        errorList.add(errorInfo);
    }

    /**
     * Sends all collected failures as one JSON string and returns at once; the empty subscribe
     * gives no caller the outcome.
     */
    public static void reportSavedErrors(){
        if(errorList != null && errorList.size() > 0){
            String errStr =  JsonUtils.toJson(errorList);
            Log.d("xixi","errStr"+errStr);
            if(errStr != null){
                // The payload is already a string, so clearing the list here doesn't change what
                // is sent and stops the same failures from being sent twice.
                errorList.clear();
                SubtitleManager.reportErrorsObservable(errStr).subscribe();
            }
        }
    }
    /**
     * 创建上报字幕下载错误的Observable
     */
    public static Observable<Integer> reportErrorsObservable(String errStr) {
        // Subscription and delivery both use the shared background executor, so the blocking post
        // never runs on the main thread.
        return Observable.create(ReportErrorsOnSubscribe.create(errStr))
                .observeOn(Schedulers.from(AppExecutors.getExecutor()))
                .subscribeOn(Schedulers.from(AppExecutors.getExecutor()));
    }

    /**
     * Posts the JSON as the form field "errors" to the report action under activeBaseUrl; the
     * answer is not read, exceptions are only logged, and the subscriber argument is never called
     * here.
     */
    static void reportErrors(String errStr, Subscriber<? super Integer> subscriber) {
        try{
            String url = ApiConstants.activeBaseUrl + "player/resource/subtitlesDownloadReport.action";
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("errors", errStr);
            MultipartBody requestBody = builder.build();
            Request request = new Request.Builder().url(url).post(requestBody)
                    .build();
            Call call = SubtitleManager.httpClient.newCall(request);
            call.execute().isSuccessful();
        }catch (Exception e){
            Log.d("xixi",e.toString());
        }
    }
    /**
     * 请求字幕列表
     * @param fileId
     */
    protected void requestSubtitleList(String fileId) {
        // A blocking call on the caller's thread (the shared executor when reached through
        // loadSubtitles) that posts fileId as a form field.
        try{
            String url = ApiConstants.activeBaseUrl + "player/resource/subtitles.action";

            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileId", fileId);
            MultipartBody requestBody = builder.build();

                // Each header of the user session is copied into OkHttp's Headers for this
                // request.
                Map<String, String> headers  = UserSession.getInstance().buildHeaders();
                Iterator<String> keys = headers.keySet().iterator();
                okhttp3.Headers.Builder headerBuilder = new Headers.Builder();
                while(keys.hasNext()){
                    String key = keys.next();
                    headerBuilder.add(key,headers.get(key));
                }

                Request request = new Request.Builder()
                        .headers(headerBuilder.build())
                        .url(url)
                        .post(requestBody)
                        .build();
            Call call = SubtitleManager.httpClient.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                Result result = JsonUtils.fromJson(response.body().string(), Result.class);
                if (result != null) {
                    // Only msg "success" (in any case) with data present counts; data is itself a
                    // JSON string and is parsed a second time into SubtitleList.
                    if (result.getData() != null && result.getMsg() != null && result.getMsg().equalsIgnoreCase("success")) {
                        SubtitleList list = JsonUtils.fromJson(result.getData(), SubtitleList.class);
                        if (list != null && list.secondarySubtitles != null) {
                            // The server's secondarySubtitles become the working subtitles list,
                            // which the rest of the class reads.
                            list.subtitles = list.secondarySubtitles;
                            list.secondarySubtitles = null;
                            SubtitleManager.subtitleList = list;
                        } else {
                            Log.d("xixi", "SubtitleList list null");
                        }
                    }
                }
            }else{
                Log.d("xixi","getSubtitleCall response. err");
            }

        }catch (Exception e){
            // Any failure leaves subtitleList unchanged, and the download step that follows works
            // with whatever list is stored.
            Log.d("xixi",e.toString());
        }
    }

    /**
     * 创建加载字幕的Observable
     *
     * @return
     */
    public Observable<Integer> loadSubtitles(String fileId) {
        // The download runs on the shared executor; the chosen index is delivered on the main
        // thread.
        return Observable.create(FetchSubtitlesOnSubscribe.create(this, fileId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.from(AppExecutors.getExecutor()));
    }

    /**
     * 下载字幕文件
     *
     * @param subscriber 接收成功下载的字幕索引
     */
    final void downloadSubtitles(String fileId, Subscriber<? super Integer> subscriber) {
        clearErrorList();
        if(fileId != null){
            // A null fileId skips the fetch and uses the list already stored.
            requestSubtitleList(fileId);
        }
        if (SubtitleManager.subtitleList != null && SubtitleManager.subtitleList.subtitles != null && SubtitleManager.subtitleList.subtitles.size() > 0) {
            try {
                // Stays -1 unless some entry's subtitle parses.
                int index = -1;
                // 下载字幕
                for (int i = 0; i < SubtitleManager.subtitleList.subtitles.size(); i++) {
                    SubtitlesBean subtitlesBean = SubtitleManager.subtitleList.subtitles.get(i);
                    // First pass: only entries that have both a subtitleFileId and a filePath.
                    if(subtitlesBean != null && subtitlesBean.getSubtitleFileId() != null && subtitlesBean.getFilePath() != null) {
                        String subtitleFolderName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId();
                        String subtitleZipName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId() + ".zip";
                        // A previous extraction is reused only when both the zip and its folder
                        // exist.
                        File subtitleFile = findSubtitleFile(subtitleFolderName, subtitleZipName);
                        if (subtitleFile == null) {
                            if (SubtitleManager.downloadToFile(subtitlesBean.getFilePath(), subtitleZipName)) {
                                // The result of the extraction is not checked; listing the folder
                                // decides the outcome.
                                SubtitleManager.unzipFile(subtitleZipName, subtitleFolderName);
                                File f = new File(subtitleFolderName);
                                File[] subtitleFiles = f.listFiles();
                                // Unlike findSrt, only the folder's top level is searched, and
                                // only the first .srt found is parsed.
                                for (int j = 0; j < subtitleFiles.length; j++) {
                                    if (subtitleFiles[j].isFile() && subtitleFiles[j].getName().endsWith("srt")) {
                                        Subtitle subtitle = SubtitleParser.parse(subtitleFiles[j]);
                                        if (subtitle == null) {
                                            addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"UnZipFolder error","1",true);
                                        } else {
                                            SubtitleManager.currentSubtitle = subtitle;
                                            index = i;
                                        }
                                        break;
                                    }
                                }

                                // A folder that gave no usable subtitle is deleted so a later run
                                // downloads again; success ends the search.
                                if (index < 0) {
                                    deleteRecursively(f);
                                } else {
                                    break;
                                }
                            } else {
                                // A failed download removes any partial zip, so findSubtitleFile
                                // won't treat it as cached later.
                                File file = new File(subtitleZipName);
                                if(file != null && file.exists()){
                                    file.delete();
                                }
                                addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"downLoad error","2",true);
                            }
                        } else {
                            // A cached .srt that fails to parse has its folder deleted, and the
                            // loop moves on to the next entry.
                            Subtitle subtitle = SubtitleParser.parse(subtitleFile);
                            if (subtitle != null) {
                                SubtitleManager.currentSubtitle = subtitle;
                                index = i;
                                break;
                            } else {
                                deleteRecursively(new File(subtitleFolderName));
                            }
                        }
                    }

                }
                // Second pass, over zip links, only when the first pass found nothing; it skips
                // the cache check and always downloads, writing to the same zip and folder names.
                if (index < 0) {
                    for (int i = 0; i < SubtitleManager.subtitleList.subtitles.size(); i++) {
                        SubtitlesBean subtitlesBean = SubtitleManager.subtitleList.subtitles.get(i);
                        if(subtitlesBean != null && subtitlesBean.getSubtitleFileId() != null && subtitlesBean.getZipDownloadLink() != null) {
                            String subtitleFolderName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId();
                            File f = new File(subtitleFolderName);
                            if (!f.exists()) {
                                f.mkdirs();
                            }
                            String subtitleZipName = SubtitleManager.cacheDir + subtitlesBean.getSubtitleFileId() + ".zip";
                            if (SubtitleManager.downloadToFile(subtitlesBean.getZipDownloadLink(), subtitleZipName)) {
                                SubtitleManager.unzipFile(subtitleZipName, subtitleFolderName);
                                f = new File(subtitleFolderName);
                                File[] subtitleFiles = f.listFiles();
                                for (int j = 0; j < subtitleFiles.length; j++) {
                                    if (subtitleFiles[j].isFile() && subtitleFiles[j].getName().endsWith("srt")) {
                                        Subtitle subtitle = SubtitleParser.parse(subtitleFiles[j]);
                                        if (subtitle == null) {
                                            addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"UnZipFolder error","1",false);
                                        } else {
                                            SubtitleManager.currentSubtitle = subtitle;
                                            index = i;
                                        }
                                        break;
                                    }
                                }

                                if (index < 0) {
                                    deleteRecursively(f);
                                } else {
                                    // Marks the entry's source as the zip link.
                                    SubtitleManager.subtitleList.subtitles.get(i).setDownloadFromZip(1);
                                    break;

                                }
                            } else {
                                File file = new File(subtitleZipName);
                                if(file != null && file.exists()){
                                    file.delete();
                                }
                                addErrorInfo(subtitlesBean.getId(), subtitlesBean.getFilePath(),"downLoad error","2",false);
                            }
                        }
                    }
                }
                // Emits the index of the loaded entry, or -1 when no entry worked.
                subscriber.onNext(index);
                subscriber.onCompleted();

            } catch (Exception e) {
                // An exception in either pass reaches the subscriber as onError instead of an
                // index.
                subscriber.onError(e);
                subscriber.onCompleted();
            }
        } else {
            // No list, or an empty one, gives -1 at once.
            subscriber.onNext(-1);
            subscriber.onCompleted();
        }
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete fails on a folder
     * that is not empty; a null or missing file is a no-op.
     */
    public void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                File[] list = file.listFiles();
                for (int i = 0; i < list.length; i++) {
                    deleteRecursively(list[i]);
                }
                file.delete();
            }
        }
    }

    /**
     * Returns the first top-level .srt when both the zip and the folder exist, otherwise null; it
     * also creates the folder when missing, so extraction has a target.
     */
    public File findSubtitleFile(String subtitleFolderName, String subtitleZipName) {
        File subtitleFolder = new File(subtitleFolderName);
        File subtitleZip = new File(subtitleZipName);
        if (subtitleZip.exists() && subtitleZip.isFile() && subtitleFolder.exists() && subtitleFolder.isDirectory()) {
            File[] subtitleFiles = subtitleFolder.listFiles();
            for (int j = 0; j < subtitleFiles.length; j++) {
                if (subtitleFiles[j].isFile() && subtitleFiles[j].getName().endsWith("srt")) {
                    return subtitleFiles[j];
                }
            }
        }
        if (!subtitleFolder.exists()) {
            subtitleFolder.mkdirs();
        }
        return null;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The enabled flag as 1 or 0; setEnabledFlag treats only 1 as true, so any other value, e.g.
     * 2, disables.
     */
    public int getEnabledFlag() {
        return enabled ? 1 : 0;
    }

    public void setEnabledFlag(int flag) {
        if (flag == 1) {
            enabled = true;
        } else {
            enabled = false;
        }
    }

    public void setSubtitleId(String subtitleId) {
        this.subtitleId = subtitleId;
    }

    public String getSubtitleId() {
        return subtitleId;
    }

    /**
     * Clears per-playback state (id null, state and status -1, enabled true) and cancels the
     * report, retry and load subscriptions; the static list and current subtitle are kept.
     */
    public void reset() {
        subtitleId = null;
        state = -1;
        status = -1;
        enabled = true;
        if (reportSubscription != null){
            reportSubscription.unsubscribe();
            reportSubscription = null;
        }
        if (retrySubscription != null){
            retrySubscription.unsubscribe();
            retrySubscription = null;
        }
        unsubscribeLoad();
    }

    /**
     * The field is set to null after cancelling, so a second call does nothing more.
     */
    public void unsubscribeLoad(){
        if (loadSubscription != null){
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
    }
}
