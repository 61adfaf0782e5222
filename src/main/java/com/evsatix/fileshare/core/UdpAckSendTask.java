/*
 * Sends one UDP datagram once on the given socket and tells the optional callback onSuccess or
 * onFail; it never calls onstart or onFinsh.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.MessageCallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

class UdpAckSendTask implements Runnable {
    final MessageSender parent;
    final DatagramSocket socket;
    final DatagramPacket packet;
    final MessageCallback callback;

    UdpAckSendTask(MessageSender parent, DatagramSocket socket, DatagramPacket packet, MessageCallback callback) {
        this.parent = parent;
        this.socket = socket;
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // A closed socket passes this check and reaches send, which throws, and the catch
            // below reports that through onFail.
            if ((socket == null || packet == null
                    || packet.getAddress() == null || packet.getData() == null)) {
                if (callback != null)
                    callback.onFail(new IllegalArgumentException("link break"));
                return;
            }
            // The lock is this task instance, so it only excludes a concurrent rerun of the same
            // object.
            synchronized (this) {
                if (socket == null || packet == null) return;
                socket.send(packet);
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
