// Stand-in for hwangjr RxBus's EventThread: the Rx 1 scheduler a subscriber is called on.
package com.hwangjr.rxbus.thread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public enum EventThread {
    MAIN_THREAD, NEW_THREAD, IO, COMPUTATION, IMMEDIATE;

    public static Scheduler getScheduler(EventThread thread) {
        switch (thread) {
            case NEW_THREAD:
                return Schedulers.newThread();
            case IO:
                return Schedulers.io();
            case COMPUTATION:
                return Schedulers.computation();
            case IMMEDIATE:
                return Schedulers.immediate();
            default:
                return AndroidSchedulers.mainThread();
        }
    }
}
