/*
 * Process-wide executor for background work, created lazily through a holder class; execute
 * forwards each Runnable to one ThreadPoolExecutor.
 */
package com.evsatix.fileshare.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    private BlockingQueue<Runnable>  taskQueue;  //用来存放线程池的任务队列
    private ThreadPoolExecutor executor;//线程池

    private static final class  Holder{
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }
    public static TaskExecutor getInstance(){
        return Holder.INSTANCE;
    }
    private TaskExecutor(){
        initialize();
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }

    private void initialize() {
        if (taskQueue == null) {
            //普通队列，不会丢弃较老的待处理task
            taskQueue = new LinkedBlockingQueue<>();
        }

        //对线程池的内部参数进行配置
        if (executor == null){
            // With the unbounded taskQueue the pool never grows past 3 threads, so extra tasks
            // wait in FIFO order rather than spawning threads up to 10.
            executor = new ThreadPoolExecutor(3, 10, 0, TimeUnit.MILLISECONDS, taskQueue);
        }
    }
}
