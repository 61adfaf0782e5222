/*
 * Hands one accepted socket to the receive pipeline: when run, it checks the socket is open and,
 * if so, builds a ReceiveWorker bound to a SocketConnection, registers the worker with the shared
 * MessageDispatcher and queues it on DownloadQueue.
 */
package com.evsatix.fileshare.download;

import java.net.Socket;

import com.evsatix.fileshare.message.MessageDispatcher;
import com.evsatix.fileshare.util.Logger;

public class SocketDispatchTask implements Runnable {

    private Socket socket;
    private MessageDispatcher dispatcher;

    public SocketDispatchTask(Socket socket) {
        this.socket = socket;
        this.dispatcher = MessageDispatcher.getInstance();
    }

    public void dispatch() {
        if (isSocketOpen()) {
            if (Logger.debugEnabled) {
                Logger.debug(this, "start dispath by ui process %s", socket);
            }

            buildAndDispatch();
        }
    }

    private void buildAndDispatch() {
        // Worker and connection are linked both ways before the worker is registered and queued,
        // so neither the dispatcher nor the queue sees a half-wired worker.
        ReceiveWorker worker = new ReceiveWorker();
        SocketConnection socketConnection = new SocketConnection(socket);
        socketConnection.setListener(worker);
        worker.setSocketHandler(socketConnection);
        dispatcher.register(worker);
        DownloadQueue.getInstance().enqueue(worker);
    }

    // The socket is rejected when it is null or closed.
    private boolean isSocketOpen() {
        boolean opened = false;
        if (socket == null || socket.isClosed()) {
            if (Logger.debugEnabled) {
                Logger.debug(SocketDispatchTask.class, "dispath socket is null or is closed %s", socket);
            }
        } else {
            opened = true;
        }

        return opened;
    }

    @Override
    public void run() {
        dispatch();
    }
}
