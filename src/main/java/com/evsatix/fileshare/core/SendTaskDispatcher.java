/*
 * Thin wrapper that builds a TaskQueue from the config's receiveRetryCount and forwards enqueue,
 * pause-all and group-enqueue calls to it. Each call is synchronized on the dispatcher, so queue
 * operations run one at a time.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.download.Peer;
import com.evsatix.fileshare.download.ReceiveHandle;

public class SendTaskDispatcher {
    final TransferConfig config;
    private TaskQueue taskQueue;
    private final Object lock = new Object();
    public SendTaskDispatcher(TransferConfig config){
        this.config = config;
        this.taskQueue = new TaskQueue(config.receiveRetryCount);
    }
    public synchronized void enqueue(ReceiveHandle task){
        taskQueue.enqueue(task);
    }

    public synchronized void pauseAll(){
        taskQueue.pauseAll();
    }

    public synchronized void enqueueGroup(Peer peer){
        taskQueue.enqueueGroup(peer);
    }
}
