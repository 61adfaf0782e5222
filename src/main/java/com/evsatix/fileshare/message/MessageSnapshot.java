package com.evsatix.fileshare.message;

/**
 * The state of a transfer task at one moment: status, bytes so far and total, failure if any.
 */
public class MessageSnapshot {
    protected final String id;
    protected final byte status;
    protected long currentBytes;
    protected long totalBytes;
    protected Throwable throwable;

    public MessageSnapshot(String id, byte status, long currentBytes, long totalBytes, Throwable throwable) {
        this.id = id;
        this.status = status;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.throwable = throwable;
    }

    public String getId() {
        return id;
    }

    public byte getStatus() {
        return status;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
