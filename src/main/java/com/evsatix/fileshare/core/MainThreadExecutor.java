/*
 * Executor that hands each Runnable to the main-looper Handler of a MainThreadRunner, so commands
 * run later on the main thread in the order they were posted.
 */
package com.evsatix.fileshare.core;

import java.util.concurrent.Executor;

class MainThreadExecutor implements Executor {
    final MainThreadRunner runner;

    MainThreadExecutor(MainThreadRunner runner){
        this.runner = runner;
    }

    @Override
    public void execute(Runnable command) {
        runner.mainHandler.post(command);
    }
}
