/*
 * Runnable that sends one datagram once, with no callback and no retry.
 */
package com.evsatix.fileshare.core;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

class UdpSingleSendTask implements Runnable {
    final MessageSender parent;
    final DatagramSocket socket;
    final DatagramPacket packet;

    UdpSingleSendTask(MessageSender parent, DatagramSocket socket, DatagramPacket packet) {
        this.parent = parent;
        this.socket = socket;
        this.packet = packet;
    }

    @Override
    public void run() {
        try {
            // The lock is this task object, and every MessageSender call creates a new task, so
            // separate calls are not ordered by it.
            synchronized (this) {
                // A null socket or packet means nothing is sent and nothing is reported.
                if (socket == null || packet == null)
                    return;
                socket.send(packet);
            }
        } catch (IOException e) {
            // A failed send is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
}
