/*
 * Wraps an Android Handler so CancelableTask objects can be posted with a delay or removed again.
 * The shared instance from getInstance posts to the main thread's looper.
 */
package com.evsatix.fileshare.task;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    private Handler handler;

    public MainHandler(Handler handler) {
        this.handler = handler;
    }

    public static MainHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder, and so INSTANCE, only when getInstance first reads it, and
     * runs that initialization once.
     */
    private static final class InstanceHolder {
        private static final MainHandler INSTANCE = new MainHandler(new Handler(Looper.getMainLooper()));
    }

    public final boolean postDelayed(CancelableTask task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    /**
     * Removes pending posts of this same task object that have not yet run.
     */
    public final void removeCallback(CancelableTask task) {
        handler.removeCallbacks(task);
    }
}
