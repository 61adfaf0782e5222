/*
 * Process-wide singleton set of ids. Both methods synchronize on the one instance, so checks and
 * records from different threads see each other.
 */
package com.evsatix.player.advertisement;

import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the ads whose impression has been reported.
 */
public class AdPlayedRecorder {
    private static final AdPlayedRecorder instance = new AdPlayedRecorder();
    private final Set<String> recorded = new HashSet<>();

    public static AdPlayedRecorder getInstance() {
        return instance;
    }

    public synchronized boolean hasRecorded(String id) {
        return recorded.contains(id);
    }

    /**
     * Recording an id twice has no further effect, because the set keeps one copy.
     */
    public synchronized void record(String id) {
        recorded.add(id);
    }
}
