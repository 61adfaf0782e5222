/*
 * Shares one pool of threads for the whole process, through two getters that return the same
 * object.
 */
package com.evsatix.player.common;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's pool for background work (database, files, sockets).
 */
public class BackgroundExecutor {

    /**
     * A cached pool creates threads on demand and reuses idle ones, so many tasks submitted at
     * once each get their own thread instead of waiting in a queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Typed as Executor, so callers only submit work and have no shutdown method in the declared
     * type.
     */
    public static Executor getInstance() {
        return EXECUTOR;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
