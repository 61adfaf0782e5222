/*
 * Detects a stereo video type for local video files with MediaDetector and stores each result as a
 * VideoTypeEntity through VideoTypeDao. The static path runs detectAndSave for a single file
 * inside an RxJava Observable on the BackgroundExecutor. startDetect triggers that path and
 * ignores the emitted type. The thread path, run, scans every external video in MediaStore. It
 * reuses the stored type and ids for rows it already knows and saves the whole batch once at the
 * end. Both startDetect and run return without doing anything when write-storage permission is
 * missing. Clearing running stops the scan between rows and skips the save.
 */
package com.evsatix.player.player.util;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.kingzonetech.stereomediadetector.MediaDetector;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.db.cache.VideoTypeDao;
import com.evsatix.player.player.models.db.entity.VideoTypeEntity;
import com.evsatix.player.player.scan.task.ScanTask;
import com.evsatix.player.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class VideoDetectThread extends Thread {

    public Context context;
    /**
     * Written from other threads and read by the scan loop on this thread, hence volatile.
     */
    public volatile boolean running = true;
    public boolean debugLog = false ;

    public VideoDetectThread(Context ctx) {
        this.context = ctx;
    }

    public void logDebug(String tag, String message) {
        if (debugLog) {
            Log.d(tag, message);
        }
    }

    /**
     * A null or empty uri, or missing permission, means no work is done. Because subscribe() has
     * no observer, the detected value is discarded and only the database write matters.
     */
    public static void startDetect(final String uri, final String fileId, final String subtitleId) {
        if (uri != null && !uri.isEmpty()) {
            if (PermissionUtils.hasPermission(PlayerApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                createDetectObservable(uri, fileId, subtitleId).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).subscribe();
            }
        }
    }

    protected static Observable<Long> createDetectObservable(
            final String uri,final String keyname,final String subtitleTag) {

        return Observable
                .create(DetectOnSubscribe.create(uri,keyname,subtitleTag))
                .observeOn(Schedulers.from(BackgroundExecutor.getInstance()));
    }

    /**
     * The detected type is widened to long and emitted once, followed by completion. detectAndSave
     * catches its own exceptions and returns -1, so a failure normally reaches the subscriber as
     * the value -1 rather than as an error.
     */
    static void emitDetectResult(String uri,
                 final String fileId, final String subtitleId,
                 Subscriber<? super Long> subscriber) {
        try {
            long ret = detectAndSave(uri,fileId,subtitleId);
            subscriber.onNext(ret);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected static Observable<Long> createPathObservable(final String filepath,final String key) {

        return Observable
                .create(PathOnSubscribe.create(filepath, key))
                .observeOn(Schedulers.from(BackgroundExecutor.getInstance()));
    }

    static void emitPathResult(String filepath, String key, Subscriber<? super Long> subscriber) {
        try {
            long ret = detectFile(filepath,key);
            subscriber.onNext(ret);
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a null subtitle id, so a subtitle id is kept only if the stored row already has one.
     */
    protected static int detectFile(String filepath, String key) {
        return detectAndSave(filepath, key, null);
    }

    /**
     * Returns -1 without touching the database when the path is not an existing regular file.
     * Otherwise a fresh entity is built from the detected type, the file length, and any non-empty
     * fileId or subtitleId. A stored row with the same uri supplies its id, so update targets that
     * row, and its non-empty subtitle id wins. For example, a stored "s1" with an argument "s2"
     * keeps "s1". The stored fileId is not copied over.
     */
    protected static int detectAndSave(String uri,
                final String fileId, final String subtitleId) {
        int ret = -1;
        try {
            File file = new File(uri);
            if(file == null || !file.isFile()) return ret;
            MediaDetector detector = new MediaDetector(PlayerApplication.getInstance());
            ret = detector.detectStereoType(uri, null);

            VideoTypeEntity TempModel = VideoTypeDao.getInstance().queryByUrl(uri);
            VideoTypeEntity videoModel = new VideoTypeEntity();

            videoModel.playUri = uri;
            videoModel.playFileSize = file.length();
            videoModel.playVideoType = ret;

            if(StringUtils.isNotEmpty(fileId)) {
                videoModel.playFileId = fileId;
            }

            if(StringUtils.isNotEmpty(subtitleId)) {
                videoModel.playSubtitleId = subtitleId;
            }

            if (TempModel != null) {
                videoModel.setId(TempModel.getId());

                    if (StringUtils.isNotEmpty(TempModel.playSubtitleId)) {
                        videoModel.playSubtitleId = TempModel.playSubtitleId;
                    }
                VideoTypeDao.getInstance().update(videoModel);
            }else{
                VideoTypeDao.getInstance().insert(videoModel);
            }

        } catch (Exception e) {
            // Exceptions are logged, not thrown. If the failure comes after detection, the
            // detected type is still returned even though nothing was saved.
            Log.d("xixi", String.valueOf(e.getMessage()));
        }

        return ret;
    }

    /**
     * A linear search for the first entry whose playUri equals path, giving -1 when there is none.
     * run calls it once per cursor row, so a scan costs rows × stored entries string comparisons.
     */
    protected int indexOfPath(List<VideoTypeEntity> videoListTemp, String path) {
        for(int i = 0; i < videoListTemp.size(); i++) {
            if (videoListTemp.get(i).playUri.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void run() {
        if (!PermissionUtils.hasPermission(PlayerApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        Cursor cursor = null;
        try {
            List<VideoTypeEntity> videoModelList = new ArrayList<VideoTypeEntity>();
            Long startTime;
            // Stored rows are read once, before the scan, so rows written during the scan, for
            // example by startDetect, are not seen.
            List<VideoTypeEntity> videoListTemp = VideoTypeDao.getInstance().findAll();
            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ScanTask.PROJECTION,
                    null, null, MediaStore.Video.Media.DATA
                            + " asc");
            if (cursor != null) {
                MediaDetector detector = new MediaDetector(context);
                startTime = System.currentTimeMillis();
                logDebug("xixi", "DetectThread startTime: " + startTime);
                // running is checked before each row, so a stop takes effect only after the
                // current detection finishes.
                while (cursor.moveToNext() && running) {
                    String path = cursor.getString(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // isFile already implies exists.
                        if(file.isFile() && file.exists()) {
                            // The size comes from MediaStore, whereas detectAndSave uses
                            // file.length().
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                            VideoTypeEntity videoModel = new VideoTypeEntity();
                            int r;
                            // With no stored rows at all, every file is detected and gets an
                            // entity without an id.
                            if (videoListTemp != null && videoListTemp.size() > 0) {
                                logDebug("xixi", "videoListTemp!=null: videoListTemp.size()" + videoListTemp.size());
                                int i = indexOfPath(videoListTemp, path);
                                logDebug("xixi", "detectVideo i :" + i);
                                if (i < 0) {
                                    logDebug("xixi", "detectVideo 3 url:" + path);
                                    long startTime1 = System.currentTimeMillis();
                                    r = detector.detectStereoType(path, null);
                                    long endTime1 = System.currentTimeMillis();
                                    logDebug("xixi", "ok 3 ret:" + r + " endTime1:" + endTime1 + " endTime1 -startTime1 " + (endTime1 - startTime1));
                                } else {
                                    // A matched row lends its id, subtitle id and file id, so the
                                    // save can target the existing record and keep those links.
                                    videoModel.setId(videoListTemp.get(i).getId());
                                    if (videoListTemp.get(i).playSubtitleId != null) {
                                        videoModel.playSubtitleId = videoListTemp.get(i).playSubtitleId;
                                    }

                                    if (videoListTemp.get(i).playFileId != null) {
                                        videoModel.playFileId = videoListTemp.get(i).playFileId;
                                    }

                                    // reuse the stored type, detect again only when it is unknown
                                    r = videoListTemp.get(i).playVideoType;
                                    // detectAndSave stores -1 when nothing was detected, so a
                                    // negative stored type leads to a new detection.
                                    if(r < 0) {
                                        logDebug("xixi", "detectVideo 2 url:" + path);
                                        long startTime1 = System.currentTimeMillis();
                                        r = detector.detectStereoType(path, null);
                                        long endTime1 = System.currentTimeMillis();
                                        logDebug("xixi", "ok 2 ret:" + r + " endTime1:" + endTime1 + " endTime1 -startTime1 " + (endTime1 - startTime1));
                                    }
                                }
                            } else {
                                logDebug("xixi", "detectVideo url:" + path);
                                long startTime1 = System.currentTimeMillis();
                                r = detector.detectStereoType(path, null);
                                long endTime1 = System.currentTimeMillis();
                                logDebug("xixi", "ok ret:" + r + " endTime1:" + endTime1 + " endTime1 -startTime1 " + (endTime1 - startTime1));
                            }
                            // Every regular file found gets an entity, including those whose
                            // detection returned a negative type.
                            videoModel.playVideoType = r;
                            videoModel.playFileSize = size;
                            videoModel.playUri = path;
                            videoModelList.add(videoModel);
                        }
                    }
                }
                Long endTime = System.currentTimeMillis();
                logDebug("xixi", "DetectThread ok endTime: " + endTime + " endTime -startTime " + (endTime - startTime));
                logDebug("xixi", "videoModelList.size() " + videoModelList.size());
                // Results are saved only if the scan was not stopped. A stop during the scan
                // discards the whole list, including files that had already been detected.
                if (videoModelList.size() > 0 && running) {
                    VideoTypeDao.getInstance().saveAll(videoModelList);
                    logDebug("xixi", " VideoTypeDaoImpl.getInstance().Update ");
                }
            }

        } catch (Exception e) {
            // Errors end the scan and are logged only when debugLog is on. The finally block
            // closes the cursor on every path.
            logDebug("xixi", "DetectThread " + e.getMessage());
        } finally {
            if (cursor != null) cursor.close();
        }
    }

}
