/*
 * One request to rescan the device's videos and report the resulting folder list. scan queries
 * MediaStore for external videos. saveVideos turns rows that point at existing files into
 * CacheVideoEntity records and replaces the video cache with them. loadFolders builds the folder
 * list from stored folders plus cached videos that have no parent folder. The on* methods are what
 * the notifier Runnables call on the dispatcher's thread: each forwards to the listener and then
 * sets the state. finish marks the task done and reports it to the queue manager that submit
 * attached.
 */
package com.evsatix.player.player.scan.task;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.kingzonetech.stereomediadetector.MediaDetector;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.own.models.db.cache.PrivateScopeDaoImpl;
import com.evsatix.player.player.models.db.PlayFolderDao;
import com.evsatix.player.player.models.db.cache.CacheVideoDao;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：扫描任务</p>
 */
public class ScanTask {

    /**
     * Phase values: ScanThread sets STAGE_LOAD after loading, and isPhaseDone is true only at
     * STAGE_SAVE.
     */
    public static final byte STAGE_SCAN                = 0x01;
    public static final byte STAGE_LOAD                = 0x02;
    public static final byte STAGE_SAVE                = 0x03;

    /* Internal state. */
    public static final byte STATE_NEW                 = 0x01;   // just created
    public static final byte STATE_STARTED             = 0x02;  // started
    public static final byte STATE_SUCCEEDED           = 0x03;  // succeeded
    public static final byte STATE_FAILED              = 0x04;   // failed

    /**
     * Orders rows by file path, ascending.
     */
    public static final String SORT_BY_DATA = MediaStore.Video.Media.DATA + " asc";

    /**
     * Columns read by saveVideos; the Audio SIZE constant names the same _size column as the Video
     * one.
     */
    public static final String[] PROJECTION = new String []{MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Audio.Media.SIZE};



    protected ScanListener listener;

    private ScanQueueManager queueManager;

    private boolean cancelled = false;

    private boolean finished  = false;

    private boolean priority  = false;

    private byte phase = STAGE_SCAN;

    private byte state = STATE_NEW;

    protected Context context;

    public ScanTask(Context context) {
        this.context = context;
    }

    /**
     * The listener runs before the state changes, so during onResult the task still reports its
     * earlier state, and a listener that throws leaves the state unchanged.
     */
    public void onSuccess(List<PlayFolder> m) {
        if (listener != null) {
            listener.onResult(m);
        }
        state = STATE_SUCCEEDED;
    }

    public void onError(Exception e) {
        if (listener != null){
            listener.onError(e);
        }
        state = STATE_FAILED;
    }

    public void onStart(){
        if (listener != null){
            listener.onStart();
        }
        state = STATE_STARTED;
    }

    /**
     * Linear search by id that returns the mediaType of the first entity whose id equals the
     * string, or -1 if none does; for example, ids "7","9" and string "9" give the second entity's
     * mediaType. An entity with a null id makes this throw.
     */
    protected int findQuality(List<CacheVideoEntity> datas, String string) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId().equals(string)) {
                return datas.get(i).mediaType;
            }
        }
        return -1;
    }

    protected void saveVideos(Cursor videoCursor, MediaDetector mMediaDetector) {
        if (videoCursor == null){
            return;
        }
        try {
            List<CacheVideoEntity> data = new ArrayList<>();
            // Rows with an empty path, or whose path is not an existing regular file, are skipped,
            // so the cache holds only files present on disk.
            while (videoCursor.moveToNext()) {
                String videoPath = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (TextUtils.isEmpty(videoPath)){
                    continue;
                }
                File videoFile = new File(videoPath);
                if (!videoFile.isFile() || !videoFile.exists()){
                    continue;
                }
                // Reads _ID through the Audio constant, which is the same _ID column as in
                // PROJECTION.
                String mediaId = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                String fileName = StorageUtils.getFileName(videoPath);
                String dateAdded = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED));
                long duration = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                long size = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                CacheVideoEntity entity = new CacheVideoEntity();
                entity.setId(mediaId);
                entity.setFileName(fileName);
                entity.setDateAdded(dateAdded);
                entity.setDuration(duration);
                entity.setSize(size);
                entity.setPath(videoPath);
                // -1 is the same value findQuality returns when no entity matches.
                entity.mediaType = -1;
                data.add(entity);
            }
            // replaceAll runs only after every row has been read, so an exception while reading
            // rows skips it and the earlier cache stays as it was.
            CacheVideoDao.getInstance().replaceAll(data);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the storage permission is missing or when any step throws. Otherwise it
     * returns the list from listRootsWithDetails(1001, true), followed by one new folder of kind
     * 1102 for each cached video whose folder id is empty.
     */
    protected List<PlayFolder> loadFolders() throws Exception {
        List<PlayFolder> folders = null;

        if (PermissionUtils.checkPermission(PlayerApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            try {
                PlayFolderDao folderDao = PlayFolderDaoImpl.getInstance();
                List<CacheVideoEntity> videoList = CacheVideoDao.getInstance().getAll();
                folders = folderDao.listRootsWithDetails(1001, true);

                if (videoList != null && !videoList.isEmpty()) {

                    for (CacheVideoEntity item : videoList) {
                        // 父文件夹为空的才算第一层文件
                        if (TextUtils.isEmpty(item.getPlayFolderId())) {
                            PlayFolder folder = new PlayFolder();
                            folder.setKind(1102);
                            folder.setType(1001);
                            folder.addItem(item);
                            // If listRootsWithDetails returned null, this add throws, and the
                            // catch turns the whole result into null.
                            folders.add(folder);
                            folder.setParentId(item.getPlayFolderId());
                        }
                    }
                }
            } catch (Exception e) {
                folders = null;
                e.printStackTrace();
            }
        }

        return folders;
    }

    /**
     * Only calls finish when the permission is missing. Otherwise query and save errors are only
     * logged, and the finally block closes the cursor, calls removeMissingFiles and then finish.
     */
    public void scan() throws Exception {
        Cursor cursor = null;
        if (PermissionUtils.checkPermission(PlayerApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            try {
                cursor = context.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION,
                        null,
                        null,
                        SORT_BY_DATA);
                if (cursor != null) {
                    saveVideos(cursor,null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                PrivateScopeDaoImpl.getInstance().removeMissingFiles();
                finish();
            }
        }else {
            finish();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * True once the task is cancelled or finished; a cancelled task stays in the manager's active
     * set until finish runs.
     */
    public boolean isTerminated() {
        return isCancelled() || finished;
    }

    /**
     * Only sets a flag: ScanThread checks it after taking the task, and work already running is
     * not interrupted.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isFinished() {
        return finished;
    }
    /**
     * There is no guard against repeat calls, so each call notifies the queue manager's listeners
     * again.
     */
    public void finish() {
        finished = true;

        if (queueManager != null) {
            queueManager.onTaskFinished(this);
        }
    }

    public boolean isPriority() {
        return priority;
    }
    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setListener(ScanListener l) {
        listener = l;
    }

    public void setPhase(byte phase) {
        this.phase = phase;
    }

    public void setQueueManager(ScanQueueManager queueManager) {
        this.queueManager = queueManager;
    }

    public synchronized boolean isPhaseDone() {
        return phase == STAGE_SAVE;
    }

    /**
     * True after onSuccess has run or when phase is 0x04, a value that none of the STAGE constants
     * use; ScanThread skips dispatchSuccess while this holds.
     */
    public synchronized boolean shouldSkipNotify() {
        return state == STATE_SUCCEEDED || phase == 0x04;
    }

    /**
     * True until one of the on* callbacks changes the state; ScanThread posts a start event only
     * while this holds.
     */
    public synchronized boolean isNew() {
        return state == STATE_NEW;
    }

}
