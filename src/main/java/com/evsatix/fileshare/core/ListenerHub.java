/*
 * Singleton hub on the sending side: sender task state callbacks arrive through the
 * MessageEventDispatcher overrides, and each is wrapped in a Call and handed to dispatch. dispatch
 * fans the call out to every registered SendListener. An asynchronous listener runs at once on the
 * thread that reported the state, and any other listener is posted through MainThreadRunner.
 * notifyFile starts a send only for the currently linked neighbor and runs the actual sendFile on
 * TaskExecutor. sendFile (the resend path) first clears the queued task and resets the stored
 * parts for a matching path, then goes through notifyFile, so it is subject to the same neighbor
 * check.
 */
package com.evsatix.fileshare.core;

import android.text.TextUtils;

import com.evsatix.fileshare.database.SendPartThreadDao;
import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendPartThreadModel;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.sender.MessageEventDispatcher;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.sender.SenderTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sender hub: starts the sending of files the receiver accepted, and passes the send tasks' states on to
 * the listeners (on the main thread unless a listener is asynchronous).
 */
public class ListenerHub extends MessageEventDispatcher {

    /**
     * isAsync is read on every dispatch and picks the thread the other callbacks run on, so an
     * asynchronous implementation must return quickly or it delays the sender itself.
     */
    public interface SendListener {
        boolean isAsync();

        void onPending(SenderTask task);

        void onStarted(SenderTask task);

        void onConnected(SenderTask task);

        void onProgress(SenderTask task, long current, long total);

        void onRetry(SenderTask task);

        void onPaused(SenderTask task);

        void onCompleted(SenderTask task);

        void onError(SenderTask task, Throwable error);

        void onWarn(SenderTask task);

        void onCanceled(SenderTask task);
    }

    private interface Call {
        void on(SendListener listener);
    }

    /**
     * A copy-on-write list lets dispatch iterate while other threads add or remove listeners; an
     * iteration works on a snapshot, so a listener removed mid-dispatch can still get that one
     * event.
     */
    private final CopyOnWriteArrayList<SendListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Holder idiom: the hub is created on the first getInstance call, and class initialisation
     * makes that creation happen exactly once across threads.
     */
    private static final class InstanceHolder {
        private static final ListenerHub instance = new ListenerHub();
    }

    public static ListenerHub getInstance() {
        return InstanceHolder.instance;
    }

    public void addListener(SendListener listener) {
        // Null is ignored, and a listener already present (by equals) is not added a second time,
        // so it never receives the same event twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SendListener listener) {
        listeners.remove(listener);
    }

    /** Sends a file the linked receiver (pid) accepted. */
    public void notifyFile(final String pid, final String path, final String fileName, final int type) {
        final Neighbor neighbor = SenderManager.getInstance().getNeighbor();
        // The request is dropped silently when nothing is linked or when pid names a peer other
        // than the linked one, for example an acceptance arriving after the link changed.
        if (neighbor == null || !TextUtils.equals(neighbor.getPid(), pid)) {
            return;
        }
        // The config is read on the caller's thread, so the retry and thread limits in force at
        // this call are the ones the task gets.
        final TransferConfig config = FileShareManager.getInstance().getConfig();
        // The send itself runs on TaskExecutor, so a caller on the UI thread returns immediately.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SendTaskManager.getInstance().sendFile(neighbor, path, fileName, type, config.maxRetry, config.maxSendThreads);
            }
        });
    }

    /** Sends a paused or failed file again; its parts go on from their saved offsets. */
    public void sendFile(String pid, String path, String fileName, int type) {
        // All stored send rows for this peer are scanned, and every row whose path equals the
        // given one is reset, not just the first match.
        List<SendTaskModel> tasks = SqliteSendTaskDao.getInstance().findAllByImei(pid);
        if (tasks != null) {
            for (SendTaskModel task : tasks) {
                if (TextUtils.equals(task.getPath(), path)) {
                    // Any SenderTask still held in NotificationQueue under the row's id is removed
                    // first, so the queue keeps no leftover entry for the task being restarted.
                    SenderTask stale = NotificationQueue.getInstance().getTask(task.getId());
                    if (stale != null) {
                        NotificationQueue.getInstance().remove(stale);
                    }
                    // Only the part rows' state is changed here; their stored offsets stay as they
                    // are.
                    List<SendPartThreadModel> parts = SendPartThreadDao.getInstance().listByTaskId(task.getId());
                    if (parts != null) {
                        for (SendPartThreadModel part : parts) {
                            SendPartThreadDao.getInstance().markPending(part);
                        }
                    }
                }
            }
        }
        // This runs even when no row matched, so a path with no stored history is simply sent as a
        // new file.
        notifyFile(pid, path, fileName, type);
    }

    private void dispatch(final Call call) {
        for (final SendListener listener : listeners) {
            // Asynchronous listeners are called inline and in list order; each non-asynchronous
            // listener gets its own posted Runnable, which runs later and may see the task in a
            // newer state than the one being reported.
            if (listener.isAsync()) {
                call.on(listener);
            } else {
                MainThreadRunner.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        call.on(listener);
                    }
                });
            }
        }
    }

    @Override
    public void onPending(final SenderTask task) {
        // Every override follows this pattern: it captures its arguments as finals and lets
        // dispatch decide the thread.
        dispatch(new Call() { public void on(SendListener l) { l.onPending(task); } });
    }

    @Override
    public void onStarted(final SenderTask task) {
        dispatch(new Call() { public void on(SendListener l) { l.onStarted(task); } });
    }

    @Override
    public void onRetry(final SenderTask task) {
        dispatch(new Call() { public void on(SendListener l) { l.onRetry(task); } });
    }

    @Override
    public void onProgress(final SenderTask task, final long current, final long total) {
        dispatch(new Call() { public void on(SendListener l) { l.onProgress(task, current, total); } });
    }

    @Override
    public void onPaused(final SenderTask task) {
        dispatch(new Call() { public void on(SendListener l) { l.onPaused(task); } });
    }

    @Override
    public void onCompleted(final SenderTask task) {
        dispatch(new Call() { public void on(SendListener l) { l.onCompleted(task); } });
    }

    @Override
    public void onError(final SenderTask task, final Throwable e) {
        dispatch(new Call() { public void on(SendListener l) { l.onError(task, e); } });
    }

    @Override
    public void onWarn(final SenderTask task) {
        dispatch(new Call() { public void on(SendListener l) { l.onWarn(task); } });
    }

    @Override
    public void onCanceled(final SenderTask task) {
        dispatch(new Call() { public void on(SendListener l) { l.onCanceled(task); } });
    }

    /** A task cancelled by the user. */
    @Override
    public void onFinished(SenderTask task) {
        // Reaching onFinished is reported to listeners exactly as a cancellation.
        onCanceled(task);
    }
}
