/*
 * Listener-facing view of a send task. It wraps the stored SendTaskModel for fixed facts such as
 * id, name, md5 and length, and keeps the latest status, byte count, error and speed from each
 * MessageSnapshot passed to update. Pause and cancel go to FileSendManager, and sending again goes
 * through ListenerHub. The TransferTask overrides map onto these fields: a positive status counts
 * as running and -3 as finished.
 */
package com.evsatix.fileshare.sender;

import com.evsatix.fileshare.core.FileSendManager;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.core.MessageFilter;
import com.evsatix.fileshare.core.TransferTask;
import com.evsatix.fileshare.message.MessageSnapshot;
import com.evsatix.fileshare.protocol.model.SendTaskModel;

/**
 * A send task as its listeners see it: the stored task and the last state its parts reported.
 */
public class SenderTask extends TransferTask {
    private final SendTaskModel task;
    /**
     * volatile so other threads read the latest progress without locking.
     */
    private volatile byte status;
    private volatile long soFarBytes;
    private Throwable error;
    private volatile int speed;
    /**
     * Time in milliseconds of the previous update; 0 means none yet, so the first update sets no
     * speed.
     */
    private long lastTime;

    public SenderTask(SendTaskModel task) {
        this.task = task;
    }

    public void update(MessageSnapshot snapshot) {
        long now = System.currentTimeMillis();
        // The now > lastTime test avoids dividing by zero when two updates land in the same
        // millisecond, leaving the speed unchanged.
        if (lastTime > 0 && now > lastTime) {
            // KB/s since the last update: 512000 more bytes in 500 ms gives 512000*1000/1024/500 =
            // 1000. Multiplying before dividing keeps precision.
            speed = (int) ((snapshot.getCurrentBytes() - soFarBytes) * 1000 / 1024 / (now - lastTime));
        }
        lastTime = now;
        status = snapshot.getStatus();
        // Runs after the speed line, because the speed needs the previous byte count.
        soFarBytes = snapshot.getCurrentBytes();
        error = snapshot.getThrowable();
    }

    public String getTaskId() {
        return task.getId();
    }

    public String getMd5() {
        return task.getMd5();
    }

    /** KB per second at the last progress. */
    public int getSpeed() {
        return speed;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public long getTotalBytes() {
        return task.getLength();
    }

    public void pause() {
        FileSendManager.getInstance().pause(getTaskId());
    }

    public void cancel() {
        FileSendManager.getInstance().cancel(getTaskId());
    }

    /** Sends the file again, from the offsets its parts saved. */
    public void execute() {
        // Sends by imei, path, name and type from the stored model, not by task id.
        ListenerHub.getInstance().sendFile(task.getImei(), task.getPath(), task.getFileName(), task.getType());
    }

    public MessageEventDispatcher getListener() {
        return ListenerHub.getInstance();
    }

    @Override
    public String getFileName() {
        return task.getFileName();
    }

    @Override
    public long getTotalSize() {
        return getTotalBytes();
    }

    @Override
    public int getPercent() {
        long total = getTotalBytes();
        // Integer percent: 750 of 1000 bytes gives 75, and a zero or negative total gives 0
        // instead of dividing by zero.
        return total <= 0 ? 0 : (int) (soFarBytes * 100 / total);
    }

    @Override
    public boolean isRunning() {
        // Only positive statuses count as running; 0 and negatives, such as -3 for finished, do
        // not.
        return status > 0;
    }

    @Override
    public long getTransferredBytes() {
        return soFarBytes;
    }

    @Override
    public int getRetryCount() {
        // Always 0, because this class keeps no retry count.
        return 0;
    }

    @Override
    public Throwable getError() {
        return error;
    }

    @Override
    public byte getStatus() {
        return status;
    }

    /** The status saved with the task. */
    @Override
    public byte getCode() {
        // Unlike getStatus, reads the stored model's status, which update never changes.
        return task.getStatus();
    }

    @Override
    public int getPriority() {
        // Every send task reports NORMAL's ordinal, so all send tasks rank equally by priority.
        return SenderTask2.Priority2.NORMAL.ordinal();
    }

    @Override
    public MessageFilter getKind() {
        // The kind is the ListenerHub singleton, the same for every send task.
        return getListener();
    }

    @Override
    public boolean isFinished() {
        return status == -3;
    }

    @Override
    public void start() {
        // start maps TransferTask's generic control onto execute, and stop below maps onto pause,
        // so stop pauses rather than cancels.
        execute();
    }

    @Override
    public void stop() {
        pause();
    }
}
