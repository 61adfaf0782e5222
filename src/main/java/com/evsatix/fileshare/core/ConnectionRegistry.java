package com.evsatix.fileshare.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * State of the incoming data connections by file MD5: receiving (3) while bytes come, cancelled (-6) once
 * the user cancels; gone when the file is done or the link breaks.
 */
public class ConnectionRegistry {
    private final ConcurrentHashMap<String, Byte> statuses = new ConcurrentHashMap<>();

    private static final class InstanceHolder {
        private static final ConnectionRegistry instance = new ConnectionRegistry();
    }

    public static ConnectionRegistry getInstance() {
        return InstanceHolder.instance;
    }

    public void refresh(String md5) {
        if (getStatus(md5) != -6) {
            statuses.put(md5, (byte) 3);
        }
    }

    public void cancel(String imei, String md5) {
        statuses.put(md5, (byte) -6);
    }

    public void unregister(String imei, String md5) {
        statuses.remove(md5);
    }

    public byte getStatus(String md5) {
        Byte status = statuses.get(md5);
        return status == null ? 0 : status;
    }

    public void clear() {
        statuses.clear();
    }
}
