/*
 * Process-wide entry point that turns scan requests into ScanTask objects and submits them to a
 * ScanQueueManager, which the private constructor creates and starts once. getInstance keeps the
 * first Context it is given, and every task built later receives that same Context. A pause flag
 * gates submission: while it is set, enqueueScan drops requests instead of queueing them, and
 * resume affects only later calls.
 */
package com.evsatix.player.player.scan;

import android.content.Context;

import com.evsatix.player.player.scan.task.ScanQueueManager;
import com.evsatix.player.player.scan.task.ScanTask;
import com.evsatix.player.player.scan.callback.ScanListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  description:扫描
 */

public class ScanManager {

    private static Context appContext;

    /**
     * 为 true 时不再提交扫描
     */
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private ScanListener defaultCallback = new EmptyScanCallback(this);
    private ScanQueueManager scanQueue;

    private static final class ScanManagerHolder {
        private static final ScanManager instance = new ScanManager();
    }

    public static ScanManager getInstance(Context context) {
        if (appContext == null){
            // The first non-null Context is kept, and contexts passed in later calls are ignored.
            appContext = context;
        }
        return ScanManagerHolder.instance;
    }

    private ScanManager() {
        initQueue();
    }


    public void startScan() {
        enqueueScan(true, defaultCallback);
    }

    public void startScan(ScanListener l) {
        enqueueScan(true, l);
    }


    public void enqueueScan(boolean highPrio, ScanListener l) {
        // Requests made while paused are discarded, not deferred until resume.
        if (!paused.get()) {
            ScanTask task = new ScanTask(appContext);
            task.setListener(l);
            task.setPriority(highPrio);
            scanQueue.submit(task);
        }
    }

    @Deprecated
    public void refresh() {
        onRefresh();
    }

    public void onRefresh() {
    }

    public void pause() {
        paused.set(true);
    }

    public void resume() {
        paused.set(false);
    }

    public void release() {
    }


    public synchronized void initQueue() {
        scanQueue = new ScanQueueManager();
        scanQueue.start();
    }
}
