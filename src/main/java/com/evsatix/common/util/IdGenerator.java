package com.evsatix.common.util;

import java.util.UUID;

/**
 * Unique ids for records made on the device.
 */
public class IdGenerator {

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String generate() {
        return generateId();
    }
}
