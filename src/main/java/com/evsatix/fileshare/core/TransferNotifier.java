/*
 * Singleton hub on the receiving side. notifyNewTask registers one ReceiveHandle per announced
 * file, keyed by a task id built from the peer id and the file's MD5. Receive events enter through
 * accept, which moves the work to MainThreadRunner. deliver then reads the snapshot's status and
 * reports it to three kinds of observers: the Listener list, the ReceiveCallback list, and the
 * single TransferListener that drives the notification. The notification gets the current peer
 * alias and the size of ReceiveTaskQueue, and both are read at delivery time rather than when the
 * event was raised.
 */
package com.evsatix.fileshare.core;

import android.text.format.Formatter;

import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.download.ReceiveHandleRegistry;
import com.evsatix.fileshare.download.ReceiveTaskQueue;
import com.evsatix.fileshare.message.MessageEvent;
import com.evsatix.fileshare.message.MessageSnapshot;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileUtils2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receiver hub: knows the files announced to this device and passes their receive states on to the
 * listeners, on the main thread.
 */
public class TransferNotifier implements MessageFilter {

    /**
     * Per-file observer; deliver calls it for statuses 1, 5, 3, -2, -3, -1 and -6, but not for 2
     * (connected).
     */
    public interface Listener {
        void onPending(ReceiveHandle handle);

        void onStarted(ReceiveHandle handle);

        void onProgress(ReceiveHandle handle, long size, long position);

        void onPaused(ReceiveHandle handle);

        void onCompleted(ReceiveHandle handle);

        void onError(ReceiveHandle handle, Throwable error);

        void onWarn(ReceiveHandle handle);

        void onRetry(ReceiveHandle handle);

        void onCanceled(ReceiveHandle handle);
    }

    /**
     * Second per-file observer set; unlike Listener it also hears status 2 through onConnected,
     * and status 1 reaches it as onWaiting.
     */
    public interface ReceiveCallback {
        void onProgress(ReceiveHandle handle, long finished, long length);

        void onCompleted(ReceiveHandle handle);

        void onPaused(ReceiveHandle handle);

        void onError(ReceiveHandle handle, Throwable throwable);

        void onRefused(ReceiveHandle handle);

        void onConnected(ReceiveHandle handle);

        void onWaiting(ReceiveHandle handle);

        void onStarted(ReceiveHandle handle);

        void onCancelled(ReceiveHandle handle);
    }

    /** The receiving notification: the peer's name and the number of files under way. */
    public interface TransferListener {
        void started(String peerName, int fileCount);

        void connected(String peerName, int fileCount);

        void progress(String peerName, int fileCount, String speed);

        void completed(String peerName);

        void paused(String peerName, int fileCount);

        void error(String peerName, int fileCount);

        void warn(String peerName, int fileCount);

        void pending(String peerName, int fileCount);

        void canceled(String peerName, int fileCount);
    }

    /**
     * Both observer lists are copy-on-write, so deliver can iterate on the main thread while other
     * threads register or remove observers.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ReceiveCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * A single slot, not a list; setting a new listener replaces the old one, and null turns the
     * notification off.
     */
    private TransferListener transferListener;

    private static final class InstanceHolder {
        private static final TransferNotifier instance = new TransferNotifier();
    }

    public static TransferNotifier getInstance() {
        return InstanceHolder.instance;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void register(ReceiveCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            // Null and already-registered callbacks (by equals) are ignored; no method here
            // removes a callback once added.
            callbacks.add(callback);
        }
    }

    public void setListener(TransferListener listener) {
        transferListener = listener;
    }

    /** A file the peer (pid) sends to this device, saved under path (storageType 1: a folder, 2: a document tree). */
    public void notifyNewTask(String pid, String fileName, int storageType, String path, int type, long length, String md5) {
        // The id depends only on peer and content hash, so the same file announced twice by the
        // same peer maps to one id. The second announcement keeps the first handle, and its name
        // and path are ignored.
        String taskId = FileUtils2.buildTaskId(pid, md5);
        if (ReceiveHandleRegistry.getInstance().getTask(taskId) == null) {
            ReceiveHandleRegistry.getInstance().add(SendLoader.getInstance().createTask(taskId, path, storageType, fileName, type, length, md5));
        }
    }

    @Override
    public boolean accept(MessageEvent event) {
        // Events reaching this filter must carry a ReceiveHandle as their task, or this cast
        // throws.
        final ReceiveHandle handle = (ReceiveHandle) event.getTask();
        final MessageSnapshot snapshot = event.getSnapshot();
        // The handle and snapshot are captured now, but their contents are read when the posted
        // Runnable runs on the main thread.
        MainThreadRunner.getInstance().post(new Runnable() {
            @Override
            public void run() {
                deliver(handle, snapshot);
            }
        });
        // Whatever the status, the event has been posted and the method reports false.
        return false;
    }

    private void deliver(ReceiveHandle handle, MessageSnapshot snapshot) {
        Neighbor neighbor = NeighborLink.getInstance().getNeighbor();
        // With no linked neighbor the peer name passed to the notification is null rather than
        // empty.
        String peer = neighbor == null ? null : neighbor.getAlias();
        int count = ReceiveTaskQueue.getInstance().size();
        // The listener field is read once into a local, so a setListener call during delivery
        // cannot switch targets halfway through one status.
        TransferListener notification = transferListener;
        // A status not listed here reaches no observer at all.
        switch (snapshot.getStatus()) {
            case 1:
                for (Listener l : listeners) l.onPending(handle);
                for (ReceiveCallback c : callbacks) c.onWaiting(handle);
                if (notification != null) notification.pending(peer, count);
                break;
            case 5:
                for (Listener l : listeners) l.onStarted(handle);
                for (ReceiveCallback c : callbacks) c.onStarted(handle);
                if (notification != null) notification.started(peer, count);
                break;
            // Connected is the only status that skips the Listener list.
            case 2:
                for (ReceiveCallback c : callbacks) c.onConnected(handle);
                if (notification != null) notification.connected(peer, count);
                break;
            case 3:
                for (Listener l : listeners) l.onProgress(handle, snapshot.getCurrentBytes(), snapshot.getTotalBytes());
                for (ReceiveCallback c : callbacks) c.onProgress(handle, snapshot.getCurrentBytes(), snapshot.getTotalBytes());
                // Only the notification gets a speed: handle.getSpeed() formatted with Android's
                // file-size formatter, with "/s" appended.
                if (notification != null) notification.progress(peer, count, Formatter.formatFileSize(AppContext.getContext(), handle.getSpeed()) + "/s");
                break;
            case -2:
                for (Listener l : listeners) l.onPaused(handle);
                for (ReceiveCallback c : callbacks) c.onPaused(handle);
                if (notification != null) notification.paused(peer, count);
                break;
            case -3:
                for (Listener l : listeners) l.onCompleted(handle);
                for (ReceiveCallback c : callbacks) c.onCompleted(handle);
                if (notification != null) notification.completed(peer);
                break;
            case -1:
                for (Listener l : listeners) l.onError(handle, snapshot.getThrowable());
                for (ReceiveCallback c : callbacks) c.onError(handle, snapshot.getThrowable());
                if (notification != null) notification.error(peer, count);
                break;
            // Cancellation reaches ReceiveCallback through its differently spelled onCancelled.
            case -6:
                for (Listener l : listeners) l.onCanceled(handle);
                for (ReceiveCallback c : callbacks) c.onCancelled(handle);
                if (notification != null) notification.canceled(peer, count);
                break;
        }
    }
}
