/*
 * Keeps one process-wide deque of receive handles, looked up by task id or grouped by peer. add
 * skips a handle whose task id is already present, so the first handle registered for an id stays
 * in place. Lookups walk the deque in insertion order without locking.
 */
package com.evsatix.fileshare.download;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The receive tasks this device knows of, by task id.
 */
public class ReceiveHandleRegistry {
    private final LinkedBlockingDeque<ReceiveHandle> handles = new LinkedBlockingDeque<>();

    private static final class SingletonHolder {
        private static final ReceiveHandleRegistry instance = new ReceiveHandleRegistry();
    }

    public static ReceiveHandleRegistry getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * synchronized so two callers cannot both pass the id check and add the same task twice.
     */
    public synchronized void add(ReceiveHandle handle) {
        if (getTask(handle.getTaskId()) == null) {
            handles.add(handle);
        }
    }

    public ReceiveHandle getTask(String taskId) {
        for (ReceiveHandle handle : handles) {
            if (TextUtils.equals(handle.getTaskId(), taskId)) {
                return handle;
            }
        }
        return null;
    }

    public List<ReceiveHandle> getTasks(Peer peer) {
        List<ReceiveHandle> group = new ArrayList<>();
        for (ReceiveHandle handle : handles) {
            // Peers are compared by reference, so only handles holding this exact Peer object
            // match.
            if (handle.getPeer() == peer) {
                group.add(handle);
            }
        }
        return group;
    }

    /**
     * Returns the live deque, and anything added through it skips the duplicate check in add.
     */
    public LinkedBlockingDeque<ReceiveHandle> getHandles() {
        return handles;
    }
}
