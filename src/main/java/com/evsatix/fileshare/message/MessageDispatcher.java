package com.evsatix.fileshare.message;

import com.evsatix.fileshare.core.TransferNotifier;
import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.download.ReceiveWorker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receiving side: starts the worker of each incoming data connection, and carries the receive tasks'
 * states to their handles and the TransferNotifier.
 */
public class MessageDispatcher {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private static final class InstanceHolder {
        private static final MessageDispatcher instance = new MessageDispatcher();
    }

    public static MessageDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    public void register(ReceiveWorker worker) {
        executor.execute(worker);
    }

    public void dispatch(MessageEvent event) {
        ((ReceiveHandle) event.getTask()).update(event.getSnapshot());
        TransferNotifier.getInstance().accept(event);
    }
}
