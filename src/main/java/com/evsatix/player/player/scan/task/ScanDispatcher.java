/*
 * Singleton that moves scan lifecycle events from worker threads to listeners on the main thread.
 * Each dispatch method wraps the task, along with any result or error, in a notifier Runnable and
 * passes it to the executor. The default executor posts to a Handler on the main Looper, so
 * ScanThread never calls listeners directly.
 */
package com.evsatix.player.player.scan.task;

import android.os.Handler;
import android.os.Looper;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * 调度器
 */
public class ScanDispatcher {

    private static final class DispatcherHolder {
        private static final ScanDispatcher instance = new ScanDispatcher();
    }

    public static ScanDispatcher getInstance() {
        return DispatcherHolder.instance;
    }

    private final Executor executor;

    private ScanDispatcher() {

        Handler handler = new Handler(Looper.getMainLooper());

        executor = new MainThreadExecutor(
                ScanDispatcher.this,
                5, 5,
                5L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                handler);
    }

    /**
     * Builds a dispatcher around a caller-supplied executor; getInstance still returns only the
     * main-thread instance built by the private constructor.
     */
    public ScanDispatcher(Executor executor) {
        this.executor = executor;
    }

    public void dispatchStart(ScanTask task) {
        executor.execute(new StartNotifier(this, task));
    }

    public void dispatchSuccess(ScanTask task, List<PlayFolder> m) {
        executor.execute(new SuccessNotifier(this, task, m));
    }

    public void dispatchError(ScanTask task, Exception e) {
        executor.execute(new ErrorNotifier(this, task, e));
    }
}
