/*
 * Sends one UDP datagram three times back to back, with no pause and a log line after each send.
 * It reports onstart, then onSuccess or onFail, then onFinsh to the optional callback. An invalid
 * socket or packet gets onFail and then onFinsh, with no send.
 */
package com.evsatix.fileshare.core;

import android.util.Log;

import com.evsatix.fileshare.protocol.MessageCallback;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

class UdpThreadSendTask implements Runnable {
    final MessageSender parent;
    final DatagramSocket socket;
    final DatagramPacket packet;
    final MessageCallback callback;

    UdpThreadSendTask(MessageSender parent, DatagramSocket socket, DatagramPacket packet, MessageCallback callback) {
        this.parent = parent;
        this.socket = socket;
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if ((socket == null || socket.isClosed()
                    || packet == null || packet.getAddress() == null || packet.getData() == null)) {
                // Both calls sit under one null check, and onFinsh has to be called here because
                // the return skips the call at the end.
                if (callback != null) {
                    callback.onFail(new IllegalArgumentException("link break"));
                    callback.onFinsh();
                }
                return;
            }

            if (callback != null)
                callback.onstart();
            // With no sleep between them, the three copies go out almost at once, so this task
            // finishes sooner than the paced UDP tasks.
            for (int i = 0; i < 3; i++) {
                if (socket == null || packet == null) return;
                socket.send(packet);
                Log.i("postUDPQuick", "finsh");
            }
            if (callback != null)
                callback.onSuccess();
        } catch (IOException e) {
            // String.valueOf turns a null exception message into the text "null" before it is
            // logged.
            Log.i("postUDPQuick", String.valueOf(e.getMessage()));
            e.printStackTrace();
            if (callback != null)
                callback.onFail(e);
        }
        if (callback != null)
            callback.onFinsh();
    }
}
