/*
 * Relays receive and send events to one optional Watcher, forwarding progress with the current
 * queue length and signalling finsh when the last transfer ends. Receive callbacks read
 * ReceiveTaskQueue and send callbacks read NotificationQueue. On pause, completion, error or
 * cancel, finsh fires when the queue is empty, or when it holds exactly one entry whose identifier
 * equals the ending transfer's file name. Until setListener supplies a Watcher, every callback
 * does nothing.
 */
package com.evsatix.fileshare.core;

import android.text.TextUtils;

import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.download.ReceiveTask;
import com.evsatix.fileshare.download.ReceiveTaskQueue;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderTask;

/**
 * 监听传输进度
 */
public class TransferWatcher implements ListenerHub.SendListener, TransferNotifier.Listener {
    /**
     * Single target for all events; null makes every callback return without effect.
     */
    private Watcher listener;

    public TransferWatcher() {
    }

//    接收前期监听
    @Override
    public void onPending(ReceiveHandle handle) {

    }

    @Override
    public void onStarted(ReceiveHandle handle) {

    }

    /**
     * count is the number of entries in ReceiveTaskQueue at this moment, read again on every
     * progress tick.
     */
    @Override
    public void onProgress(ReceiveHandle handle, long size, long position) {
        if (listener != null) {
            listener.progress(handle,ReceiveTaskQueue.getInstance().size());
        }
    }

//    接收后期监听
    @Override
    public void onPaused(ReceiveHandle handle) {
        // The ending handle may still be queued: with size 1 the head's getId is compared to
        // handle.getFileName, so a queue holding only this transfer counts as done. With 2 or more
        // entries nothing is reported.
        if (listener != null) {
            if (ReceiveTaskQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (ReceiveTaskQueue.getInstance().size()==1) {
                ReceiveTask dequeue= ReceiveTaskQueue.getInstance().peekFirst();
                // TextUtils.equals is null-safe and also returns true when both names are null.
                if (android.text.TextUtils.equals(handle.getFileName(),dequeue.getId())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

    /**
     * Same end-of-queue rule as onPaused; the early returns make finsh fire at most once per call.
     */
    @Override
    public void onCompleted(ReceiveHandle handle) {
        if (listener != null) {
            if (ReceiveTaskQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (ReceiveTaskQueue.getInstance().size()==1) {
                ReceiveTask dequeue= ReceiveTaskQueue.getInstance().peekFirst();
                if (android.text.TextUtils.equals(handle.getFileName(),dequeue.getId())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

    /**
     * error is not passed on; only the end-of-queue check runs.
     */
    @Override
    public void onError(ReceiveHandle handle, Throwable error) {
        if (listener != null) {
            if (ReceiveTaskQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (ReceiveTaskQueue.getInstance().size()==1) {
                ReceiveTask dequeue= ReceiveTaskQueue.getInstance().peekFirst();
                if (android.text.TextUtils.equals(handle.getFileName(),dequeue.getId())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

    @Override
    public void onWarn(ReceiveHandle handle) {
    }
    /**
     * Unlike the other end events, a retry reports finsh only on an empty queue, never for a
     * single matching entry.
     */
    @Override
    public void onRetry(ReceiveHandle handle) {
        if (listener != null) {
            if (ReceiveTaskQueue.getInstance().size()==0) {
                listener.finsh();
            }
        }
    }

    /**
     * Same empty-or-single-matching-entry rule as onPaused.
     */
    @Override
    public void onCanceled(ReceiveHandle handle) {
        if (listener != null) {
            if (ReceiveTaskQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (ReceiveTaskQueue.getInstance().size()==1) {
                ReceiveTask dequeue= ReceiveTaskQueue.getInstance().peekFirst();
                if (android.text.TextUtils.equals(handle.getFileName(),dequeue.getId())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

//    上传前期监听
    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public void onPending(SenderTask task) {

    }

    @Override
    public void onStarted(SenderTask task) {

    }

    /**
     * count here is the NotificationQueue size, so send and receive progress report lengths of
     * different queues.
     */
    @Override
    public void onProgress(SenderTask task, long size, long position) {
        if (listener != null) {
            listener.progress(task,NotificationQueue.getInstance().size());
        }
    }

//    上传后期监听
    @Override
    public void onRetry(SenderTask task) {
        // Send-side retry also checks only for an empty NotificationQueue.
        if (listener!=null) {
            if (NotificationQueue.getInstance().size()==0) {
                listener.finsh();
            }
        }
    }

    /**
     * Send-side form of the end-of-queue rule: with one entry, the head SenderTask's getFileName
     * is compared to task.getFileName rather than an id.
     */
    @Override
    public void onPaused(SenderTask task) {
        if (listener!=null) {
            if (NotificationQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (NotificationQueue.getInstance().size()==1) {
                SenderTask dequeue= NotificationQueue.getInstance().peekFirst();
                if (android.text.TextUtils.equals(task.getFileName(),dequeue.getFileName())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

    @Override
    public void onCompleted(SenderTask task) {
        if (listener!=null) {
            if (NotificationQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (NotificationQueue.getInstance().size()==1) {
                SenderTask dequeue= NotificationQueue.getInstance().peekFirst();
                if (android.text.TextUtils.equals(task.getFileName(),dequeue.getFileName())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

    /**
     * error is dropped; only the end-of-queue check runs.
     */
    @Override
    public void onError(SenderTask task, Throwable error) {
        if (listener!=null) {
            if (NotificationQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (NotificationQueue.getInstance().size()==1) {
                SenderTask dequeue= NotificationQueue.getInstance().peekFirst();
                if (android.text.TextUtils.equals(task.getFileName(),dequeue.getFileName())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

    @Override
    public void onWarn(SenderTask task) {

    }

    @Override
    public void onConnected(SenderTask task) {

    }

    /**
     * Same rule as the send-side onPaused.
     */
    @Override
    public void onCanceled(SenderTask task) {
        if (listener!=null) {
            if (NotificationQueue.getInstance().size()==0) {
                listener.finsh();
                return;
            }

            if (NotificationQueue.getInstance().size()==1) {
                SenderTask dequeue= NotificationQueue.getInstance().peekFirst();
                if (android.text.TextUtils.equals(task.getFileName(),dequeue.getFileName())) {
                    listener.finsh();
                    return;
                }
            }
        }
    }

    /**
     * Only one Watcher is held; a later call replaces the earlier one, and null silences every
     * callback.
     */
    public void setListener(Watcher listener) {
        this.listener = listener;
    }

    /**
     * Receives progress with a queue count, and finsh once the relevant queue is empty or holds
     * only the ending transfer.
     */
    public interface Watcher{
        void progress(TransferTask task,int count);
        void finsh();
    }

    /**
     * Returns a fresh instance with no Watcher set.
     */
    public static TransferWatcher create(){
        return new TransferWatcher();
    }
}
