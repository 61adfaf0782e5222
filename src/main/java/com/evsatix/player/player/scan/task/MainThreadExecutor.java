/*
 * Executor that bypasses its thread pool and posts each submitted Runnable to the given Handler,
 * so ScanDispatcher's notifications run on that Handler's thread in the order they were posted.
 */
package com.evsatix.player.player.scan.task;

import android.os.Handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class MainThreadExecutor extends ThreadPoolExecutor {

    final Handler handler;
    final ScanDispatcher dispatcher;

    MainThreadExecutor(ScanDispatcher dispatcher, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue, Handler hand) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        this.dispatcher = dispatcher;
        this.handler = hand;
    }

    @Override
    public void execute(Runnable command) {
        // Commands run on the Handler's Looper thread, not on pool threads.
        handler.post(command);
    }
}
