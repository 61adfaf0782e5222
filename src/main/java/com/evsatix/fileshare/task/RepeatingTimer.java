/*
 * Runs a callback after a delay on a Handler and, when repeating, reposts itself after each
 * callback, so the callback recurs every delayMs until cancel sets the flag. The Handler is the
 * main looper's unless the second constructor supplies one. Nothing is scheduled until onTick is
 * first called.
 */
package com.evsatix.fileshare.task;

import android.os.Handler;
import android.os.Looper;

/**
 * 通过Handler.postDelayed循环执行的定时任务
 */
public class RepeatingTimer implements Runnable {

    private volatile int messageId;
    private int delayMs;
    private Handler handler = new Handler(Looper.getMainLooper());

    private TimerCallback callback;

    private volatile boolean repeating = true;
    private volatile boolean cancelled = false;

    /**
     * Repeating timer on the main looper; a positive messageId is passed to removeMessages before
     * each repost and on cancel.
     */
    public RepeatingTimer(int messageId, TimerCallback callback, int delayMs) {
        this.callback = callback;
        this.delayMs = delayMs;
        this.repeating = true;
        this.messageId = messageId;
    }

    /**
     * One-shot timer: run calls the callback once and does not repost; a null handler falls back
     * to the main looper.
     */
    public RepeatingTimer(Handler handler, TimerCallback callback, int delayMs) {
        this.callback = callback;
        this.delayMs = delayMs;
        this.repeating = false;
        if (handler != null) {
            this.handler = handler;
        } else {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }

    public RepeatingTimer(TimerCallback callback, int delayMs) {
        this.callback = callback;
        this.delayMs = delayMs;
        this.repeating = true;
    }

    /**
     * Call once to start; a repeating run calls it again, chaining the posts.
     */
    public void onTick() {
        if (handler != null) {
            if (messageId > 0) {
                handler.removeMessages(messageId);
            }
            handler.postDelayed(this, delayMs);
        }
    }

    /**
     * Sets cancelled so a pending run returns without calling the callback or reposting, which
     * ends the chain.
     */
    public void cancel() {
        cancelled = true;
        if (messageId > 0) {
        }
        handler.removeMessages(messageId);
    }

    @Override
    public void run() {
        if (!cancelled) {
            if (callback != null) {
                callback.onTick();
            }
            if (repeating) {
                onTick();
            }
        }
    }
}
