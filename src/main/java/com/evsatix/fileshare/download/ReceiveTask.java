/*
 * Runs one incoming file transfer by merging the callbacks of its ReceiveWorker parts into a
 * single task status, which it writes through the DAOs and posts through MessageDispatcher. The
 * pending, started, running, completed, paused, cancelled and error callbacks each have their own
 * lock and flag, so only the first call of each kind acts. Progress adds up the bytes of every
 * part and is throttled separately for database writes and for notifications. Once enough parts
 * are registered and all are complete, the temp file is MD5-checked and the result is sent back
 * over NeighborLink. On success the file is moved to a free name in the target directory, either
 * as a plain File or through a DocumentFile tree.
 */
package com.evsatix.fileshare.download;

import android.os.SystemClock;
import android.support.v4.provider.DocumentFile;
import android.text.TextUtils;
import android.util.Log;

import com.evsatix.fileshare.core.FailureInfo;
import com.evsatix.fileshare.core.FileShareManager;
import com.evsatix.fileshare.core.StateRules;
import com.evsatix.fileshare.core.TaskRegistry;
import com.evsatix.fileshare.exception.StorageException;
import com.evsatix.fileshare.database.ReceivePartThreadDaoImpl;
import com.evsatix.fileshare.database.ReceiveTaskDao;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.message.MessageDispatcher;
import com.evsatix.fileshare.message.MessageFactory;
import com.evsatix.fileshare.protocol.model.ReceivePartThreadModel;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.protocol.v2.encode.SendOverPayloadEncode;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.util.FileUtils2;
import com.evsatix.fileshare.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 *
 * 文件接收任务
 *  监听下载的所有状态
 *
 * */

public class ReceiveTask extends FailureInfo implements DownloadListener2, Runnable {

    /**
     * Part count the constructor receives as threadCount; loadParts divides the remaining bytes by
     * this plus one, and a value of zero or less yields the no-size marker -1.
     */
    private int maxParts = 0;
    /**
     * Minimum milliseconds between progress notifications, compared against
     * SystemClock.elapsedRealtime deltas in onProgressInternal.
     */
    private int notifyInterval;
    private ReceiveTaskDao dbHelper;

    /**
     * Finished bytes per part id; loadParts fills it from database rows and getDownloadedSize
     * overwrites entries with live worker values, so a part known to both sources is counted once.
     */
    private ConcurrentHashMap<String, Long> partProgress;
    /**
     * Workers registered through addPart; copy-on-write, so the loops in cancel, pause and the
     * state checks walk a snapshot while other threads add parts.
     */
    private CopyOnWriteArrayList<ReceiveWorker> parts;
    /**
     * Set the first time onProgressInternal sees finished equal to total, so a full-progress
     * report is processed once.
     */
    private volatile boolean reachedTotal;
    private long downloadedBytes;

    /**
     * Set by onCancelled after onCancel runs so later cancel callbacks return early; nothing in
     * this class clears it.
     */
    private volatile boolean cancelled;
    /**
     * Set only after handleCompleted returns, so only one worker's completion triggers
     * verification and moving.
     */
    private volatile boolean completedNotified;
    private volatile boolean pendingNotified;


    private ReceiveTaskModel task;
    /**
     * Byte count and time of the last posted progress notification.
     */
    private long lastProgressBytes = 0;
    private long lastNotifyTime = 0;
    private String taskId;

    private volatile boolean loaded = false;

    /**
     * Byte count and time of the last progress written to the database; a new write needs both
     * deltas to exceed the FileUtils2 minimums.
     */
    private long lastSoFar = 0;
    private long lastStepTime = 0;

    /**
     * Also serves as the lower bound for notifyInterval in the constructor.
     */
    private static final int MIN_THREADS = 5;
    private static final int NO_PART_LIMIT = -1;
    private static final int MIN_PARTS = 1;
    private static final int NO_PART_SIZE = -1;

    private volatile boolean finishedFlag = false;
    private volatile boolean cancelledByUser = false;

    private volatile boolean errorNotified;
    private volatile boolean pausedNotified;
    private volatile boolean startedNotified;

    private volatile boolean pausedByUser = false;

    private volatile boolean runningNotified;
    private Throwable error;

    /**
     * One lock per callback kind, so repeated callbacks of one kind from several workers are
     * serialized and deduplicated without blocking callbacks of other kinds.
     */
    private final Object pendingLock = new Object();
    private final Object completeLock = new Object();
    private final Object errorLock = new Object();
    private final Object pauseLock = new Object();
    private final Object cancelLock = new Object();
    private final Object startedLock = new Object();
    private final Object runningLock = new Object();
    private final Object progressLock = new Object();
    /**
     * Mirrored into the model by setStatusInternal; the values set in this class are 1 in pending,
     * 5 in startInternal, 2 in notifyStarted, 3 in onProgressInternal, -1 in handleError, -2 in
     * pauseInternal, -6 in onCancel and -3 on completion.
     */
    private volatile byte status;
    private Object statusLock = new Object();

    /**
     * Lets only one status message be built and dispatched at a time.
     */
    private final Object postLock = new Object();

    public ReceiveTask(ReceiveTaskModel task,
            int threadCount, int notifyInterval) {
        this.dbHelper = ReceiveTaskDao2.getInstance();
        this.partProgress = new ConcurrentHashMap<String, Long>();
        this.parts = new CopyOnWriteArrayList<ReceiveWorker>();

        this.task = task;
        this.maxParts = threadCount;
        // Example: an interval of 2 becomes 5, while 1000 stays 1000.
        this.notifyInterval = notifyInterval < MIN_THREADS ? MIN_THREADS : notifyInterval;
        this.taskId = task.getId();
    }

    private void loadParts() {
        // Drops registered workers before reloading, so until addPart adds workers again,
        // getDownloadedSize sums only the database rows.
        parts.clear();
        List<ReceivePartThreadModel> parts = queryParts();
        // This local list holds database rows, not workers, and shadows the parts field.
        if (parts != null) for (ReceivePartThreadModel part : parts) {
            partProgress.put(part.getId(), part.getFinished());
        }

        // Remaining bytes: the model's length minus what it already records as finished.
        long downloadedSize = task.getLength()-task.getFinished();

        // Example: 1000 remaining bytes with maxParts 3 gives 1000 / 4 = 250.
        final long partSize = calcPartSize(downloadedSize, maxParts);
        this.downloadedBytes = partSize;
    }

    private List<ReceivePartThreadModel> queryParts() {
        return ReceivePartThreadDaoImpl.getInstance().findByTaskId(task.getId());
    }


   /**
     * 任务开始执行，先深度恢复数据。
     */
    @Override
    public void run() {

        // Only restores part progress from the database; workers are attached separately through
        // addPart.
        loadParts();
    }


    @Override
    public void onPending(ReceiveWorker part) {
        // The first pending callback from any worker moves the task to pending; later ones return
        // at the flag check.
        synchronized (pendingLock) {
            if (pendingNotified) return;

            pendingNotified = true;
            pending();
        }
    }

    @Override
    public void onStarted(ReceiveWorker part) {
        // Only the first onStarted call reaches startInternal.
        synchronized (startedLock) {
            if (startedNotified) return;
            startedNotified = true;
            startInternal();
        }
    }

    @Override
    public void onRunning(ReceiveWorker part) {

        // The first running callback triggers notifyStarted, which also marks the task queued in
        // the database.
        synchronized (runningLock) {
            if (runningNotified) return;
            runningNotified = true;
            notifyStarted();
        }
    }

    @Override
    public void onProgress(ReceiveWorker part, long currentOffset) {
        // currentOffset is not used; progress is recomputed across all parts so one worker's
        // offset never stands for the whole task.
        synchronized (progressLock) {
            onProgressInternal(getDownloadedSize(), task.getLength());
        }
    }

    private long getDownloadedSize() {

        // With no workers registered, the cache is reloaded from the database first, so progress
        // still reflects stored rows.
        if (parts == null || parts.isEmpty()) {
            loadParts();
        }

        // Live worker counts replace database values under the same part id before summing.
        // Example: rows a=100 and b=50 with worker a at 300 give 350.
        for (ReceiveWorker part : parts) {
            partProgress.put(part.getId(), part.getFinished());
        }

        long downloadedSize = 0;
        for (String key : partProgress.keySet()) {
            downloadedSize += partProgress.get(key);
        }

        return downloadedSize;
    }


    private long getFinishedFromDb(){

        // Reads stored rows rather than live workers; this is the byte count recorded on pause,
        // cancel and error.
        List<ReceivePartThreadModel> parts = ReceivePartThreadDaoImpl.getInstance().findByTaskId(task.getId());

        long downloadedSize = 0;
        if (parts != null) {
            for (ReceivePartThreadModel part : parts) {
                downloadedSize += part.getFinished();
            }
        }

            return downloadedSize;
    }

    @Override
    public void onCompleted(int reason, ReceiveWorker part) {
        synchronized (completeLock) {
            // Completion proceeds only when canAddPart reports enough registered parts, all
            // complete; an earlier part finishing just returns, and a later completion repeats the
            // check.
            if (completedNotified || !canAddPart()) return;

            // Forces a final full-progress report before the completion status is posted;
            // reachedTotal lets it pass only once.
            onProgressInternal(task.getLength(), task.getLength());
            handleCompleted(reason);
            // A second completion waiting on completeLock sees this flag after the first finishes
            // and returns.
            completedNotified = true;
        }
    }

    private void moveToTarget() {
        // Storage type 1 uses plain files in the directory from FileUtils2.toFile; type 2 uses
        // DocumentFile; any other type leaves the file where it is.
        if (task.getStorageType() == 1){

            String fileTempName = task.getTempName();
            String dirPath = task.getDir();

            // Without a temp name there is nothing to move, so the task is failed and its task and
            // part rows are deleted.
            if (TextUtils.isEmpty(fileTempName)) {
                handleError(new IllegalStateException(Logger.format(
                        "%s temp  file no exsit", new Object[]{fileTempName})));
                ReceiveTaskDao2.getInstance().deleteByUser(task.getId());
                ReceivePartThreadDaoImpl.getInstance().deleteByTaskId(task.getId());
            } else {

                File dir = FileUtils2.toFile(dirPath);

                // Picks a free name so an existing file is not overwritten, e.g. report(1).pdf
                // when report.pdf is present.
                String fileName = uniqueFileName(dir, task.getFileName());

                try {

                    File temp = new File(dir, fileTempName);

                    File target = new File(dir, fileName);


                    try {
                        // Commons IO moveFile throws if the target exists or the move fails;
                        // either way the task fails and nothing is recorded as finished.
                        FileUtils.moveFile(temp, target);
                    } catch (IOException e) {
                        e.printStackTrace();
                        handleError(new IllegalStateException(
                                Logger.format("Can't rename the  temp shareed file(%s) to the target file(%s)",
                                        new Object[]{fileTempName, fileName})));
                        return;
                    }
                    // Name and absolute path are set on the model before markFinished stores it.
                    task.setTargetName(fileName);
                    task.setTargetPath(target.getAbsolutePath());
                    dbHelper.markFinished(task, task.getLength());


                } catch (Exception e) {
                    // Other exceptions are only printed, so status is not -1 and handleCompleted
                    // goes on to record completion.
                    e.printStackTrace();

                }
            }


        }else if (task.getStorageType() == 2){

            String fileTempName = task.getTempName();
            String dirPath = task.getDir();
            String targetFileName = task.getFileName();
            DocumentFile parentDocumentFile = FileUtils2.toDocumentFile(task.getDir());
            // The free name is found through the document tree, while the check for an existing
            // target below goes through a plain File on the same path.
            String fileName = uniqueDocumentName(dirPath, task.getFileName());


            DocumentFile toFile = null;
            if (parentDocumentFile != null) {
                toFile = parentDocumentFile.findFile(fileName);
                DocumentFile   temp = parentDocumentFile.findFile(fileTempName);
                // A missing temp document fails the task and returns before anything is renamed.
                if (temp == null) {
                    handleError(new IllegalStateException(FileUtils2.format(
                            "Can't find the temp downloaded file(%s)", fileTempName)));
                    return;
                }
                File tempLocalFile = new File(dirPath,fileTempName);
                try {

                    File target = new File(dirPath,fileName);
                    long oldFileSize = 0;
                    // A file already at the target path is deleted through its DocumentFile first;
                    // if that delete fails, an exception is thrown rather than overwriting.
                    if (target.exists()) {
                        oldFileSize = target.length();
                        if (toFile.delete()) {
                            Logger.warn(this,
                                    "The target file([%s], [%d]) will be replaced with the new downloaded file[%d]",
                                    target, oldFileSize, tempLocalFile.length());
                        } else {
                            throw new IllegalStateException(FileUtils2.format("Can't delete the old file([%s], [%d]), so can't replace it with the new downloaded one.",
                                    target, oldFileSize));
                        }
                    }

                    // DocumentFile.renameTo renames the document itself, so the result is looked
                    // up again by name to get the URI stored as targetPath.
                    if (temp.renameTo(fileName)) {
                        toFile = parentDocumentFile.findFile(fileName);
                        if (toFile != null) {
                            task.setTargetName(fileName);
                            task.setTargetPath(toFile.getUri().toString());
                            dbHelper.markFinished(task, task.getLength());
                        }

                    } else {
                        // This exception is not caught here and propagates out of moveToTarget and
                        // handleCompleted.
                        throw new IllegalStateException(
                                FileUtils2.format("Can't rename the  temp downloaded file(%s) to the target file(%s)",
                                        target.getAbsoluteFile(), target.getAbsoluteFile()));
                    }
                } finally {

                    // Runs after success and failure alike: a file still present under the temp
                    // name is deleted through the temp document, and a failed delete is only
                    // logged.
                    if (tempLocalFile.exists()){
                        if (!temp.delete()) {
                            Logger.warn(this,
                                    "delete the temp file(%s) failed, on completed downloading.",
                                    tempLocalFile.getAbsoluteFile());
                        }
                    }
                }

            }
        }
    }

    /**
     *
     * 目标文件不存在，则返回原文件名，反之，多文件名
     *
     * */
    private String uniqueFileName(final File dirFile, final String fileName) {

        final String extension = FilenameUtils.getExtension(fileName);
        final String name  = FilenameUtils.getBaseName(fileName);
        // Tries name.ext first, then name(1).ext, name(2).ext and so on until no such file exists.
        // Example: with a.txt and a(1).txt present, a.txt yields a(2).txt.
        int i = 1;

        String uniqueFileName =name;
        while (new File(dirFile, uniqueFileName+ "." + extension).exists()){

             uniqueFileName = name + "(" + i + ")";
            i++;
        }

        return uniqueFileName+ "." + extension;
    }

    private String uniqueDocumentName(final String dirPath, final String fileName) {

        // If the directory cannot be resolved as a document, the name is returned unchanged.
        DocumentFile dirFile = FileUtils2.toDocumentFile(dirPath);
        if (dirFile == null) {
            return fileName;
        }

        final String extension = FilenameUtils.getExtension(fileName);
        final String name  = FilenameUtils.getBaseName(fileName);
        int i = 1;

        String uniqueFileName =name;
        // The first probe uses the original fileName and later probes use name(i).extension, so
        // photo.jpg, when taken, becomes photo(1).jpg if that name is free.
        DocumentFile targetFile = dirFile.findFile(fileName);
        while (targetFile != null){

            uniqueFileName = name + "(" + i + ")";
            i++;
            targetFile = dirFile.findFile(uniqueFileName + "." + extension);
        }

        return uniqueFileName+ "." + extension;
    }


    @Override
    public void onPaused(ReceiveWorker part) {
        // pauseInternal runs before the flag is set; a second paused callback waits on pauseLock
        // and then returns.
        synchronized (pauseLock) {
            if (pausedNotified) return;

            pauseInternal();
            pausedNotified = true;
        }
    }

    @Override
    public void onCancelled(ReceiveWorker part) {
        synchronized (cancelLock) {
            // As with pause, onCancel runs before the flag is set, so a concurrent second cancel
            // callback waits and then returns.
            if (cancelled) {
                return;
            }
            onCancel();
            cancelled = true;
        }
    }

    @Override
    public void onError(ReceiveWorker part, Throwable e) {
        synchronized (errorLock) {
            // Only the first worker error is reported; handleError also ignores errors once the
            // task is paused, cancelled or completed.
            if (errorNotified) return;

            errorNotified = true;

            handleError(e);
        }
    }

    private boolean canAddPart() {
        // Required part count: config maxRetry by default, 1 for lengths up to 20971520 bytes, and
        // 2 for lengths above that and below 52428800. Example: a 30000000-byte file needs 2
        // completed parts.
        int partCount = FileShareManager.getInstance().getConfig().maxRetry;
        long length = this.task.getLength();
        if (length <= 20971520L) {
            partCount = 1;
        } else if (length > 10485760L && length < 52428800L) {
            partCount = 2;
        }
        // With fewer registered parts than required, completion is not possible yet; with enough,
        // any incomplete part blocks it.
        if (parts.size() >= partCount) {
            for (ReceiveWorker part : parts) {
                if (!part.isCompleted()) return false;
            }
            return true;
        }

        return false;
    }

    private boolean allPartsStopped() {
        // Both this and allPartsFailed return true for an empty list, since the loop never runs.
        for (ReceiveWorker part : parts) {
            if (!part.isPausedState()) return false;
        }

        return true;
    }

    private boolean allPartsFailed() {
        for (ReceiveWorker part : parts) {
            if (!part.isSuspended()) return false;
        }

        return true;
    }

    public void cancel() {
        // Pending workers are looked up before onCancel, because onCancel clears DownloadQueue and
        // they could not be found afterwards.
        List<ReceiveWorker> pendingParts = DownloadQueue.getInstance().findPendingByName(task.getId());
        // Status and database record change first, then every running and pending worker is told
        // to cancel.
        onCancel();
        cancelledByUser = true;
        for (ReceiveWorker part : parts) {
            part.cancel();
        }

        for (ReceiveWorker part : pendingParts) {
            part.cancel();
        }

        DownloadQueue.getInstance().clear();
    }

    public void pause() {
        // Same order as cancel: the queue is read first because pauseInternal clears
        // DownloadQueue.
        List<ReceiveWorker> pendingParts = DownloadQueue.getInstance().findPendingByName(task.getId());
        pauseInternal();
        pausedByUser = true;
        for (ReceiveWorker part : parts) {
            part.pause();
        }

        for (ReceiveWorker part : pendingParts) {
            part.pause();
        }

        DownloadQueue.getInstance().clear();

    }

    private synchronized void notifyStarted() {
        // Once StateRules treats the status as negative, a late running callback changes nothing;
        // the negative values set here are -1, -2, -3 and -6.
        if (StateRules.isNegative(status)) {
            return;
        }
        Log.i("recever","onStarted"+hashCode());
        setStatusInternal((byte) 2);

        dbHelper.markQueued(task);

        postStatus();
    }


    private synchronized void handleError(Throwable e) {

        // Errors after pause (-2), cancel (-6) or completion (-3) are ignored so they do not
        // replace those outcomes.
        if (status == -2 ||
                status == -6
                ||
                status == -3) {
            return;
        }
        this.error = e;
        setStatusInternal((byte) -1);
        postStatus();
        // The stored part total, not the live sum, is recorded with the error.
        dbHelper.markError(task, e, getFinishedFromDb());
        // Removing the task from ReceiveTaskQueue and TaskRegistry keeps it from being handled
        // again.
        ReceiveTaskQueue.getInstance()
                .remove(this);

        TaskRegistry.getInstance().unregister(this);

        DownloadQueue.getInstance().clear();
    }

    //----------------------------
    // 本地Handle处理后续逻辑
    //---------------------------

    private synchronized void handleCompleted(int reason) {

        // Reason 2 with a target path already set skips hashing and moving and only records
        // completion.
        if (reason == 2 && !TextUtils.isEmpty(task.getTargetPath())) {
            setStatusInternal((byte) -3);

            dbHelper.markFinished(task, task.getLength());
            postStatus();
            ReceiveTaskQueue.getInstance().remove(this);

            TaskRegistry.getInstance().unregister(this);
        }else {

            // Otherwise the temp file is hashed, the result is reported to the sender either way,
            // and a mismatch fails the task before anything is moved.
            boolean verified = verifyMd5();
            sendMd5Result(verified);
            if (!verified) {
                handleError(new IllegalStateException("MD5检验失败"));
                return;
            }
            moveToTarget();
            // moveToTarget reports its failures through handleError, which sets status -1, and in
            // that case completion must not be recorded.
            if (status == -1) {
                return;
            }
            dbHelper.markFinished(task, task.getLength());
            setStatusInternal((byte) -3);
            postStatus();
            ReceiveTaskQueue.getInstance()
                    .remove(this);

            TaskRegistry.getInstance().unregister(this);
        }
    }



    private boolean targetExists() {
        int storageType = task.getStorageType();
        String targetPath = task.getTargetPath();

        if (storageType == 1){

            // Type 1 needs an existing regular file; type 2 only checks that DocumentFile.fromFile
            // returned an object; other types give false.
            return new File(targetPath).exists() && new File(targetPath).isFile();
        }else if (storageType == 2){

            DocumentFile file = DocumentFile.fromFile(new File(targetPath));

            return file != null;
        }
        return false;
    }

    private void removeParts() {
        if (task == null) {
            return;
        }
        // Resets the task record, then each stored part row of the task; with no rows, only the
        // task is reset.
        dbHelper.markReset(task);
        // remove the parts cache
        List<ReceivePartThreadModel> parts = ReceivePartThreadDaoImpl.getInstance().findByTaskId(task.getId());

        if (parts == null || parts.isEmpty()) {
            return;
        }
        for (ReceivePartThreadModel part : parts) {
            ReceivePartThreadDaoImpl.getInstance().markReset(part);
        }
    }
    private boolean verifyMd5() {
        boolean result = false;
        String md5 = task.getMd5();
        int storageType = task.getStorageType();

        String path = null;
        // The hashed path is the temp file's absolute path for type 1 and the temp document's URI
        // string for type 2; a missing temp file returns false without hashing.
        if (storageType == 1){

            File parentFile = FileUtils2.toFile(task.getDir());
            File cacheFile = new File(parentFile,task.getTempName());
            path = cacheFile.getAbsolutePath();
            if (!cacheFile.exists() || !cacheFile.isFile() || cacheFile.isDirectory()){
                return false;
            }
        }else if (storageType == 2){

            DocumentFile cacheFile = getTempDocument();
            if (cacheFile == null){
                return false;
            }

            path = cacheFile.getUri().toString();
        }

        String computeMd5 = FileHashUtils.computeMd5(path);
        // An empty hash counts as a failed check; otherwise the result is a plain comparison with
        // the md5 stored in the model.
        if (!TextUtils.isEmpty(computeMd5)) {
            result =TextUtils.equals(md5,computeMd5);
        }

        return result;
    }

    private DocumentFile getTempDocument() throws StorageException {
        String tempFileName = task.getTempName();
        DocumentFile parentFile = FileUtils2.toDocumentFile(task.getDir());
        // An empty temp name throws instead of searching; otherwise findFile returns null when no
        // child has that name.
        if (TextUtils.isEmpty(tempFileName)) {
            throw new RuntimeException(
                    "found invalid internal destination path, empty");
        }

        return parentFile.findFile(tempFileName);
    }

    private void sendMd5Result(boolean result) {
        // Message type 6 carrying the local pid.
        Header header = new Header.HeaderBuilder()
                .msgType(6)
                .pid(AppContext.getPid())
                .build();

        SendOverPayloadEncode sendOverPayloadEncode=null;

        // The payload carries SEND_SUCCESS or SEND_FAIL together with the expected md5.
        if (result){
            sendOverPayloadEncode = new SendOverPayloadEncode(SendOverPayloadEncode.SEND_SUCCESS,
                    "MD5检验失败",task.getMd5());
        }else {
            sendOverPayloadEncode = new SendOverPayloadEncode(SendOverPayloadEncode.SEND_FAIL,
                    "MD5检验失败",task.getMd5());
        }

        SendMessage message = new SendMessage.SenderMessageBuilder()
                .header(header)
                .body(sendOverPayloadEncode)
                .build();
        // The encoded bytes go out through NeighborLink with an Md5ResultCallback bound to this
        // task.
        byte[] data = new ProtocolEncoder().protoclMessage(message).build();
        //发送MD5计算结果
        NeighborLink.getInstance().send(data, new Md5ResultCallback(this));
    }

    // -------------------------------------
    //接收端回调方法
    // -------------------------------------

    private synchronized void pauseInternal() {
        Log.i("recever","onPause"+hashCode());
        // Sets -2 and posts it, records the stored byte count as paused, drops the task from
        // ReceiveTaskQueue and clears DownloadQueue.
        setStatusInternal((byte) -2);
        postStatus();
        dbHelper.markPaused(task, getFinishedFromDb());
        ReceiveTaskQueue.getInstance()
                .remove(this);

        DownloadQueue.getInstance().clear();
    }

    private synchronized void onCancel() {
        // Same sequence as pauseInternal, with -6 and markCancelled.
        setStatusInternal((byte) -6);
        postStatus();
        dbHelper.markCancelled(task, getFinishedFromDb());
        ReceiveTaskQueue.getInstance()
                .remove(this);

        DownloadQueue.getInstance().clear();
    }

    private synchronized void startInternal() {
        if (StateRules.isNegative(status)) {
            return;
        }
        Log.i("recever","onStarted"+hashCode());
        setStatusInternal((byte) 5);
        postStatus();
    }

    public synchronized void pending() {
        if (StateRules.isNegative(status)) {
            return;
        }

        Log.i("recever","onPending"+hashCode());
        // setStatusInternal writes 1 to this object and the model; the model is then overwritten
        // with 5 before markPending stores it, while getStatus still reports 1.
        setStatusInternal((byte) 1);
        task.setStatus((byte) 5);
        postStatus();

        dbHelper.markPending(task);
    }


    private synchronized void onProgressInternal(long finished, long total) {
        if (StateRules.isNegative(status)) {
            return;
        }

        Log.i("recever","onProgress"+hashCode());
        // When finished equals total, only the first call goes on; later full-progress calls
        // return here.
        if (finished == total) {
            if (reachedTotal) return;

            reachedTotal = true;
        }

        Log.i("soFar1111",finished+"");

        // check need to run
        long now = SystemClock.elapsedRealtime();
        long spentBytes = finished - lastSoFar;
        long spentMillisecond = now - lastStepTime;

        // The database is written only when more than getMinProgressBytes bytes and more than
        // getMinProgressInterval ms have passed since the last write; otherwise only the in-memory
        // model gets status 3 and the new count.
        if (spentBytes > FileUtils2.getMinProgressBytes() && spentMillisecond > FileUtils2.getMinProgressInterval()) {
            lastSoFar = finished;
            lastStepTime = now;

            dbHelper.markRunning(task, finished);
        } else {
            if (task.getStatus() != 3) {
                task.setStatus((byte) 3);
            }
            task.setFinished(finished);
        }

        long bytes = finished - lastProgressBytes;
        long delay = now - lastNotifyTime;
        // Notifications are throttled by time alone; with a 5 ms interval, calls 3 ms apart post
        // on every other call.
        if (delay >= notifyInterval) {
            lastNotifyTime = now;
            lastProgressBytes = finished;
            setStatusInternal((byte) 3);
            postStatus();
        }
    }

    private void setStatusInternal(byte status) {

        // Values outside -6..6 throw; e.g. 7 throws while -6 is accepted.
        if (status > 6
                || status < -6) {

            throw new RuntimeException(FileUtils2.format("status undefined, %d", status));
        }

        this.status = status;
        task.setStatus(status);
    }

    private void postStatus() {

        synchronized (postLock) {

            // The message is built from the status at dispatch time, the model and this task.
            MessageDispatcher.getInstance()
                    .dispatch(MessageFactory.create(status, task, this));

        }

    }


    private long calcPartSize(long total, long partCount) {
        long partSize = 1;
        // Example: total 1000 and partCount 3 give 250; total 2 and partCount 3 give 0, which
        // becomes 1; total -1 gives 1; partCount 0 gives -1.
        if (partCount <= 0) {
            partSize = NO_PART_SIZE;
        } else if (total != -1) {
            long initSize = total / (partCount + 1);
            partSize = initSize > 0 ? initSize : partSize;
        }

        return partSize;
    }

    public void addPart(ReceiveWorker part) {
        if (part != null) {
            // Matching uses ReceiveWorker.equals; a match is replaced at its index, so an equal
            // worker keeps one entry and its position. Null is ignored.
            if (!parts.contains(part)) {
                parts.add(part);
            } else {
                parts.set(parts.indexOf(part), part);
            }
        }
    }

    public String getId() {
        return task.getId();
    }

    public byte getStatus(){

        return status;
    }

    @Override
    public Throwable getThrowable() {

        return error;
    }

    @Override
    public boolean equals(Object o) {
        // Tasks are equal when their task ids match, consistent with hashCode, which gives 0 for
        // an empty id.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReceiveTask task = (ReceiveTask) o;

        return taskId.equals(task.taskId);

    }

    @Override
    public int hashCode() {
        return TextUtils.isEmpty(taskId) ? 0 : taskId.hashCode();
    }
}
