/*
 * Identity helpers: createUuid and getSessionId each return a fresh random UUID string, and
 * getDeviceId returns whatever AppContext holds.
 */
package com.evsatix.fileshare.util;

import java.util.UUID;

public class DeviceInfo {

    public static String createUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getDeviceId() {
        return AppContext.getDeviceId();
    }

    public static String getSessionId() {
        return UUID.randomUUID().toString();
    }
}
