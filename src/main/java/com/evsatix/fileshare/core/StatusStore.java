/*
 * Process-wide map from an imei string to the latest Status for that device. Each mark method
 * replaces the entry with a new Status carrying a fixed code. Callers can query, remove or clear
 * entries, and getStatuses hands out the live map itself rather than a copy.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.Status;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 状态存储
 */

public class StatusStore {
    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen once.
     */
    private static final class InstanceHolder {

        private static final StatusStore instance = new StatusStore();
    }

    public static StatusStore getInstance() {
        return InstanceHolder.instance;
    }

    private ConcurrentHashMap<String, Status> statuses;

    public StatusStore() {
        statuses = new ConcurrentHashMap<>();
    }

    public void markPending(String username, String imei) {
        statuses.put(imei, new Status(username, imei, (byte) -2));
    }

    public void markRejected(String username, String imei) {
        statuses.put(imei, new Status(username, imei, (byte) -6));
    }

    public void markOnline(String username, String imei) {
        statuses.put(imei, new Status(username, imei, (byte) 5));
    }

    public void markBusy(String username, String imei) {
        statuses.put(imei, new Status(username, imei, (byte) -3));
    }

    public void remove(String imei) {
        statuses.remove(imei);
    }

    public boolean contains(String imei) {
        return statuses.containsKey(imei);
    }

    public void clear() {
        statuses.clear();
    }

    public ConcurrentHashMap<String, Status> getStatuses() {
        return statuses;
    }

    /**
     * Returns 0 when the map holds no entry for the given key; otherwise returns that entry's
     * code.
     */
    public byte getStatusCode(String username) {
        byte code = 0;
        if (statuses.containsKey(username)) {
            Status st = statuses.get(username);
            code = st.getStatus();
        }
        return code;
    }
}
