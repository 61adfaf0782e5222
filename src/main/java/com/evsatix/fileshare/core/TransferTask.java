/*
 * Abstract contract for one file transfer: subclasses report its size, progress, status and error,
 * and implement the start and stop controls.
 */
package com.evsatix.fileshare.core;

public abstract class TransferTask {
    public abstract String getFileName();

    public abstract long getTotalSize();

    public abstract int getPercent();

    public abstract boolean isRunning();

    public abstract long getTransferredBytes();

    public abstract int getRetryCount();

    public abstract Throwable getError();

    public abstract byte getStatus();

    public abstract byte getCode();

    public abstract int getPriority();

    public abstract MessageFilter getKind();

    public abstract boolean isFinished();

    public abstract void start();

    public abstract void stop();
}
