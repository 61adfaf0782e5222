/*
 * Coordinates one outgoing file transfer by splitting it into part workers and turning their
 * callbacks into a single task status. run or start loads or creates the part records, wraps each
 * in a SendThread that reports back to this object, queues them on a FadeOutListener and blocks on
 * a latch. Part callbacks are serialised per event type by separate locks and guarded by one-shot
 * volatile flags. Each transition goes through setStatus, is posted to MessageCenter and is
 * usually persisted through SqliteSendTaskDao. Ending states also remove the task from
 * TaskScheduler.
 */
package com.evsatix.fileshare.sender;

import android.os.SystemClock;
import android.util.Log;

import com.evsatix.fileshare.core.FadeOutListener;
import com.evsatix.fileshare.core.FailureInfo;
import com.evsatix.fileshare.core.FileShareManager;
import com.evsatix.fileshare.core.StateRules;
import com.evsatix.fileshare.core.StatusStore;
import com.evsatix.fileshare.core.TaskScheduler;
import com.evsatix.fileshare.database.SendPartThreadDao;
import com.evsatix.fileshare.database.SendPartThreadStore;
import com.evsatix.fileshare.database.SendTaskDao;
import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.message.MessageCenter;
import com.evsatix.fileshare.message.StatusFactory;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendPartThreadModel;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class SenderTask2 extends FailureInfo implements TaskListener, Comparable, Runnable {

    private static final int ONE = 1;
    /**
     * Smallest value accepted for threadCount
     */
    private static final int MIN_THREAD_COUNT = 5;
    private static final int NO_VALUE = -1;
    private static final int NO_STATE = -1;
    /**
     * Sized to the number of parts; counted down by the finished, suspended, cancelled and error
     * callbacks, and forced to zero by releaseLatch.
     */
    private CountDownLatch latch;

    /**
     * Copy-on-write so the loops here see a stable snapshot while part threads call back
     * concurrently.
     */
    private CopyOnWriteArrayList<SendThread> parts = new CopyOnWriteArrayList<SendThread>();
    private int partCount;
    private FadeOutListener taskQueue;
    /**
     * Assigned from calcPartSize in createParts; the part boundaries come from loadOrCreateParts
     * instead.
     */
    private long partSize;
    /**
     * Clamped to at least MIN_THREAD_COUNT; also used by updateProgress as the minimum gap in
     * milliseconds between status notifications.
     */
    private int threadCount;
    private Neighbor neighbor;
    private SendTaskModel task;

    private String taskId;
    private Throwable error;
    /**
     * Holds one of the codes -6..6 written by setStatus; the is* checks compare against it.
     */
    private byte status;

    /**
     * These flags make each once-per-task reaction run a single time even when every part reports
     * the same event.
     */
    private volatile boolean finishRequested;
    private volatile boolean completed;
    private volatile boolean failed;
    private volatile boolean cancelled;
    private volatile boolean suspendRequested;
    private volatile boolean pauseRequested;
    private volatile boolean waitRequested;
    private volatile boolean startRequested;
    /**
     * Set the first time soFar equals total, so a full-progress update is processed only once.
     */
    private volatile boolean fullyProgressed;

    /*log*/
    private long lastReportedBytes = 0;
    private long lastReportTime = 0;
    /**
     * Last byte count and time at which progress was written to the database, used to throttle
     * those writes.
     */
    private long lastBytes = 0;
    private long lastTime = 0;
    private SendTaskDao reporter = SqliteSendTaskDao.getInstance();


    /**
     * Counts status notifications sent from updateProgress; it is only logged in onFinished.
     */
    int sentCount;


    public SenderTask2(Neighbor neighbor, SendTaskModel task, int partCount, int threadCount) {
        this.neighbor = neighbor;
        this.task = task;
        this.partCount = partCount;
        // Example: a requested count of 2 becomes 5, while 8 stays 8.
        this.threadCount = threadCount < MIN_THREAD_COUNT ? MIN_THREAD_COUNT : threadCount;
        this.taskQueue = new FadeOutListener();
        this.pending = true;
        // A null task leaves taskId null, which equals and hashCode cannot handle.
        this.taskId = task != null ? task.getId() : null;

    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException if the argument is not a SenderTask2.
        return comparePriority((SenderTask2) another);
    }

    /**
     * Must run before any part is queued, because the callbacks read parts and latch.
     */
    private void createParts() {
        parts.clear();


        // convert task to parts
        long leftLength = task.getLength() - task.getFinished();
        partSize = calcPartSize(leftLength, partCount);
        // Persisted records are reused so a resumed task continues from the parts already stored.
        List<SendPartThreadModel> list = loadOrCreateParts();
        for (SendPartThreadModel model : list) {
            SendThread part = new SendThread(neighbor, task, model, threadCount, this);
            parts.add(part);
        }

        // With zero parts the count is zero, and await returns at once.
        latch = new CountDownLatch(parts.size());
    }


    /**
     * Blocks the calling thread until every part has counted the latch down or releaseLatch has
     * run.
     */
    @Override
    public void run() {
        pending = false;
        running = true;
        paused = false;
        userCancelled = false;

        createParts();


        for (SendThread part : parts) {
            taskQueue.execute(part);
        }

        // On interruption the stack trace is printed and run returns without changing the status.
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as run, but it returns without doing anything if the task is cancelled, paused,
     * suspended or user-aborted.
     */
    public void start() throws Exception {
        if (isCancelled() || isPaused() || isSuspended() || isAborted()) {
            return;
        }

        pending = false;
        running = true;
        paused = false;
        userCancelled = false;

        createParts();
        for (SendThread part : parts) {
            taskQueue.execute(part);
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the file length from disk, not from the task model, so the split follows the current
     * file size.
     */
    private List<SendPartThreadModel> loadOrCreateParts() {
        String path = task.getPath();
        String imei = task.getImei();
        int type = task.getType();
        long length = new File(path).length();
        SendPartThreadStore store = SendPartThreadDao.getInstance();
        List<SendPartThreadModel> list = store.listByTaskId(task.getId());
        // Parts are created only when nothing is stored for this task id; the MD5 hash is computed
        // only in that case.
        if (list == null || list.isEmpty()) {
            if (list == null) {
                list = new ArrayList<SendPartThreadModel>();
            }
            String md5 = FileHashUtils.computeMd5(path);
            int count = partCount;
            for (int i = 0; i < count; i++) {
                // i * partLength is long arithmetic, so large files do not overflow. Example:
                // length 10 and count 3 give partLength 3 and ranges 0-2, 3-5 and 6-10, because
                // the last part ends at length and absorbs the remainder.
                long partLength = length / count;
                long partoffset = i * partLength;
                long partEndoffset = (i == count - 1) ? length : (partoffset + partLength - 1);
                SendPartThreadModel model = new SendPartThreadModel(task.getId() + "_"+i, task.getId(), path, md5, partoffset, task.getFileName(), partEndoffset, (byte) 1, type, imei, System.currentTimeMillis());
                list.add(model);
                // Each new part is persisted as queued before it is returned.
                store.markQueued(model);
            }
        }
        return list;
    }

    public boolean isSuspended(){
        return status == -2;
    }

    public boolean isAborted(){
        return userCancelled;
    }

    public boolean isCancelled(){
        return status == -6;
    }

    public boolean isWaiting(){
        return status == 5;
    }

    public boolean isFailed(){
        return status == -1;
    }

    /**
     * True when every part reports isStopped; an empty parts list also gives true.
     */
    private boolean allPartsDone(){
        boolean all = true;
        for (SendThread part : parts) {
            if(!part.isStopped()){
                all = false;
                break;
            }
        }
        return all;
    }

    /**
     * True when each part is either completed or stopped.
     */
    private boolean allPartsStopped(){
        boolean all = true;
        for (SendThread part : parts) {
            if(!part.isCompleted() && !part.isStopped()){
                all = false;
                break;
            }
        }
        return all;
    }

    /**
     * True only when every part reports isPaused; used to suspend the task once all parts have
     * paused.
     */
    private boolean allPartsWaiting(){
        boolean all = true;
        for (SendThread part : parts) {
            if(!part.isPaused()){
                all = false;
                break;
            }
        }
        return all;
    }



    /**
     * Only the first part to start triggers begin; later starts are ignored.
     */
    @Override
    public void onPartStarted(SendThread sendThread) {
        synchronized (startLock){
            if(!startRequested){
                startRequested = true;
                begin();
            }
        }
    }

    @Override
    public void onPartWaiting(SendThread sendThread) {
        synchronized (waitLock){
            if(!waitRequested){
                waitRequested = true;
                markWaiting();
            }
        }
    }

    @Override
    public void onPartPaused(SendThread sendThread) {
        synchronized (pauseLock){
            if(!pauseRequested){
                pauseRequested = true;
                onPaused();
            }
        }
    }

    /**
     * Progress events also carry control. Once paused, each event re-runs pauseTask. Once the
     * status is cancelled, each event re-runs cancelTask. Otherwise the in-memory part totals are
     * reported.
     */
    @Override
    public void onPartProgress(SendThread sendThread, long bytes) {
        synchronized (progressLock){
            if(isPaused()){
                pauseTask();
            }else if(isCancelled()){
                cancelTask();
            }else {
                long soFar = sumPartProgress();
                long total = task.getLength();
                updateProgress(soFar, total);
            }
        }
    }

    @Override
    public void onPartFinished(SendThread sendThread) {
        synchronized (finishLock){
            // Completion runs only after every part is stopped, and only once. The latch is
            // counted down for each call either way.
            if(!finishRequested && allPartsDone()){
                long soFar = task.getLength();
                long total = task.getLength();
                updateProgress(soFar, total);
                onFinished();
                finishRequested = true;

            }
            latch.countDown();
        }
    }

    @Override
    public void onPartSuspended(SendThread sendThread) {
        synchronized (suspendLock){
            // The task is suspended only when all parts are paused. Each call still releases one
            // latch count.
            if(!suspendRequested && allPartsWaiting()) {
                suspend();
                suspendRequested = true;
            }
            latch.countDown();
        }
    }

    @Override
    public void onPartCancelled(SendThread sendThread) {
        synchronized (cancelLock){
            if(!cancelled){
                onCancel();
                cancelled = true;
            }
            latch.countDown();
        }
    }

    /**
     * Only the first error fails the task, but each errored part still counts the latch down.
     */
    @Override
    public void onPartError(SendThread sendThread, Throwable throwable) {
        synchronized (errorLock){
            if(!failed){
                failed = true;
                fail(throwable);
            }
            latch.countDown();
        }
    }

    /**
     * Unlike onPartProgress, this callback reads the persisted per-part totals. It reaches status
     * 6 once all parts are completed or stopped.
     */
    @Override
    public void onPartSynced(SendThread sendThread, long bytes) {
        synchronized (partProgressLock){
            long soFar = loadFinishedBytes();
            long total = task.getLength();
            updateProgress(soFar, total);

            if(!completed && (allPartsStopped() || allPartsDone())){
                completed = true;
                complete();
            }
        }
    }

    private void setStatus(byte status) {
        // Rejects codes outside -6..6 with a RuntimeException; the value is mirrored into the task
        // model.
        if (status > 6 || status < -6) {
            throw new RuntimeException(FileUtils2.format("status undefined, %d", status));
        }
        this.status = status;
        task.setStatus(status);
    }

    private void complete() {
        setStatus((byte) 6);
        notifyStatus();
    }

    /**
     * Two separate throttles apply. Database writes need both a minimum byte gain and a minimum
     * time gap from FileUtils2; below that, only the in-memory model is updated. Status
     * notifications need threadCount milliseconds since the last one.
     */
    private synchronized void updateProgress(long soFar, long total) {
        // Does nothing while StateRules.isNegative holds for the current status.
        if (StateRules.isNegative(status)) {
            return;
        }
        if(soFar == total){
            if(fullyProgressed){
                return;
            }
            fullyProgressed = true;
        }

        // write log
        long currentTime = SystemClock.elapsedRealtime();
        long currentBytes = soFar;
        long bytesDifference = currentBytes - lastBytes;
        long timeDifference = currentTime - lastTime;
        if(bytesDifference > FileUtils2.getMinProgressBytes() && timeDifference > FileUtils2.getMinProgressInterval()){
            lastBytes = currentBytes;
            lastTime = currentTime;
            reporter.markProgress(task, soFar);
        } else {
            if(task.getStatus() != 3){
                task.setStatus((byte) 3);
            }
            task.setFinished(soFar);
        }

        // notify
        long reportedDifference = soFar - lastReportedBytes;
        // Example: with threadCount 5, a call 3 ms after the previous notification is not posted,
        // and a call 5 ms after it is.
        boolean report = currentTime - lastReportTime >= threadCount;
        if (report) {
            lastReportTime = currentTime;
            lastReportedBytes = soFar;
            setStatus((byte) 3);
            notifyStatus();
            sentCount++;

            Log.i("sender", "soFar = " + soFar + " total = " + total);
        }
    }

    /**
     * Example: 1000 bytes over 4 parts gives 1000 / 5 = 200. 3 bytes gives 0, which is raised to
     * ONE. A partCount of zero or less gives NO_VALUE.
     */
    private long calcPartSize(long taskLength, long partCount) {
        if (partCount <= 0) return NO_VALUE;
        if (taskLength == NO_VALUE) return ONE;
        long size = taskLength / (partCount + ONE);
        return size > 0 ? size : ONE;
    }


    private void onPaused() {
        setStatus((byte) 2);
        reporter.markQueued(task);
        notifyStatus();
    }

    private synchronized void fail(Throwable e) {

        // A task already finished (-3), suspended (-2) or cancelled (-6) keeps that status and is
        // not marked failed.
        if (status == -3 || status == -2 || status == -6) {
            return;
        }

        error = e;
        setStatus((byte) -1);
        notifyStatus();

        // The byte count comes from the stored part records, not from the in-memory part counters.
        reporter.markFailed(task, error, loadFinishedBytes());
        TaskScheduler.getInstance().removeTask(this);
    }

    /**
     * Records the full length as sent, marks the task -3 and removes it from the scheduler. It
     * also flags the device and file hash through StatusStore.
     */
    private void onFinished() {
        reporter.markFinished(task, task.getLength());

        running = false;

        Log.i("senderNum", sentCount+"");

        setStatus((byte) -3);

        notifyStatus();

        TaskScheduler.getInstance().removeTask(this);
        StatusStore.getInstance().markBusy(task.getImei(), task.getMd5());
    }

    /**
     * Only changes and posts the status; nothing is persisted and the parts are not touched.
     */
    public void stop() {
        setStatus((byte) -5);
        notifyStatus();
    }

    /**
     * Persists the stored byte count as paused and removes the task from the scheduler.
     */
    private synchronized void suspend() {
        setStatus((byte) -2);
        notifyStatus();

        reporter.markPaused(task, loadFinishedBytes());
        TaskScheduler.getInstance().removeTask(this);
    }

    private synchronized void onCancel() {
        setStatus((byte) -6);
        notifyStatus();
        reporter.markCancelled(task, loadFinishedBytes());
        TaskScheduler.getInstance().removeTask(this);
    }

    private void markWaiting() {
        setStatus((byte) 5);
        notifyStatus();
    }

    /**
     * The internal status becomes 1 while the task model is left at 5, so notifications carry 1
     * and the database records a waiting task.
     */
    public void begin(){
        setStatus((byte) 1);
        task.setStatus((byte) 5);
        notifyStatus();
        reporter.markWaiting(task);
    }

    /**
     * In-memory total of the parts' counters; this can differ from loadFinishedBytes, which reads
     * the database.
     */
    private long sumPartProgress(){
        long result = 0;
        for (SendThread part : parts) {
            result += part.getFinished();
        }
        return result;
    }

    private long loadFinishedBytes() {
        List<SendPartThreadModel> list = SendPartThreadDao.getInstance().listByTaskId(task.getId());
        long finished = 0;
        if (list != null) {
            for (SendPartThreadModel thread : list) {
                finished += thread.getFinished();
            }
        }
        return finished;
    }

    /**
     * Posts are serialised by messageLock so notifications from concurrent part threads are not
     * interleaved.
     */
    private void notifyStatus() {
        synchronized (messageLock) {
            MessageCenter.getInstance().post(StatusFactory.create(
                    this.status,
                    task,
                    this));
        }
    }

    public String getTaskId(){
        return task.getId();
    }

    @Override
    public Throwable getThrowable(){
        return error;
    }

    /**
     * The latch is released first so a thread blocked in run or start returns. Parts are then
     * cancelled. The second release is a no-op if the count is already zero.
     */
    public void cancelTask(){
        releaseLatch();
        onCancel();
        userCancelled = true;
        taskQueue.cancel(task.getId());

        for (SendThread part : parts) {
            part.cancelTransfer();
        }
        releaseLatch();
    }

    /**
     * Suspends the task before pausing the queue and the parts. The latch is left as is; the
     * parts' onPartSuspended callbacks count it down.
     */
    public void pauseTask(){
        suspend();
        paused = true;
        taskQueue.pause(task.getId());

        for (SendThread part : parts) {
            part.pauseTransfer();
        }
    }

    public int getStatus(){
        return status;
    }



    /**
     * pending is true from construction until run or start; running is set by those methods and
     * cleared in onFinished.
     */
    private volatile boolean pending;
    private volatile boolean running;

    private volatile boolean paused;
    private volatile boolean userCancelled;

    /**
     * A separate monitor for each callback kind, so different events from parts do not block one
     * another.
     */
    private final Object startLock = new Object();
    private final Object finishLock = new Object();
    private final Object errorLock = new Object();
    private final Object suspendLock = new Object();
    private final Object waitLock = new Object();
    private final Object pauseLock = new Object();
    private final Object cancelLock = new Object();
    private final Object progressLock = new Object();
    private final Object partProgressLock = new Object();
    private Object statusLock = new Object();
    private final Object messageLock = new Object();

    /**
     * Counts the latch down until it reaches zero so every waiter is released whatever the part
     * callbacks did.
     */
    private void releaseLatch(){
        /*count the latch down to zero*/
        if (latch != null) {
            while (latch.getCount() > 0){
                latch.countDown();
            }
        }
    }

    public boolean isActive() {
        return pending || running;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * User action canceled
     *
     * @return Whether user action canceled
     */
    public boolean isUserCancelled() {
        return userCancelled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        // Identity is the task id alone, so two instances for the same task compare equal.
        return taskId.equals(((SenderTask2) o).taskId);
    }

    @Override
    public int hashCode() {
        return taskId.hashCode();
    }

    /**
     * comparePriority uses the ordinals: LOW 0, NORMAL 1, HIGH 2, IMMEDIATE 3.
     */
    public enum Priority2 {
        /**
         * The lowest priority.
         */
        LOW,
        /**
         * The normal priority(default).
         */
        NORMAL,
        HIGH,
        IMMEDIATE


    }

    /**
     * Compare the priority of two tasks
     *
     * @param another Need to compare the task
     * @return positive means the other task has the higher priority
     */
    public int comparePriority(SenderTask2 another) {
        // Example: this NORMAL (1) and another HIGH (2) give 1, so an ascending sort puts the
        // higher priority first. Two NORMAL tasks give 0.
        return another.getPriority().ordinal() - this.getPriority().ordinal();
    }

    public Priority2 getPriority() {
        return Priority2.NORMAL;
    }
}
