/*
 * Writes one byte array to a connected TCP socket and reports the result to an optional callback.
 * It calls onFail when the socket is missing, closed or half shut, or when the write throws. It
 * calls onSuccess once the bytes are flushed.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.MessageCallback;

import java.io.DataOutputStream;
import java.net.Socket;

class TcpSendTask implements Runnable {
    final MessageSender parent;
    final Socket socket;
    final byte[] data;
    final MessageCallback callback;

    TcpSendTask(MessageSender parent, Socket socket, byte[] data, MessageCallback callback) {
        this.parent = parent;
        this.socket = socket;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The lock is this task object, so it only stops a second concurrent run of the same
            // instance from interleaving its writes.
            synchronized (this) {
                if (socket == null || data == null || socket.isClosed()
                        || socket.isInputShutdown() || socket.isOutputShutdown()) {
                    if (callback != null)
                        callback.onFail(new IllegalArgumentException("link break"));
                    return;
                }
                // The stream is flushed but not closed, because closing a socket's output stream
                // closes the socket.
                DataOutputStream output = new DataOutputStream(socket.getOutputStream());
                output.write(data);
                output.flush();
                if (callback != null)
                    callback.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFail(e);
        }
    }
}
