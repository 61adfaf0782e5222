package com.evsatix.fileshare.task;

/**
 * Work that RepeatingTimer calls on each run, on its Handler's thread.
 */
public interface TimerCallback {
    /**
     * 执行任务方法
     */
    void onTick();
}
