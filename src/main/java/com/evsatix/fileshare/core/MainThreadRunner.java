/*
 * Process-wide entry point for running code on the Android main thread: post routes each Runnable
 * through a MainThreadExecutor, which posts it to a Handler bound to the main Looper.
 */
package com.evsatix.fileshare.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadRunner {
    private  static final class SingletonHolder{
        private static final MainThreadRunner instance = new MainThreadRunner();
    }
    public static MainThreadRunner getInstance(){
        return SingletonHolder.instance;
    }
    private MainThreadRunner(){}

    /**
     * Package-visible so that MainThreadExecutor can post to it; it is assigned before executor is
     * built around this instance.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private Executor executor = new MainThreadExecutor(this);

    public void post(Runnable runnable){
        executor.execute(runnable);
    }
}
