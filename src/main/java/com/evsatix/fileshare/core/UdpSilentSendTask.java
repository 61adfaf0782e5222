/*
 * Runnable that sends one datagram three times, 500 ms apart, with no callback; I/O errors are
 * only printed.
 */
package com.evsatix.fileshare.core;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

class UdpSilentSendTask implements Runnable {
    final MessageSender parent;
    final DatagramSocket socket;
    final DatagramPacket packet;

    UdpSilentSendTask(MessageSender parent, DatagramSocket socket, DatagramPacket packet) {
        this.parent = parent;
        this.socket = socket;
        this.packet = packet;
    }

    @Override
    public void run() {
        try {
            if (socket != null && !socket.isClosed()
                    && packet != null && packet.getAddress() != null && packet.getData() == null) {
            }
            // With a sleep after each send, the task holds a pool thread about 1.5 s, and
            // SystemClock.sleep ignores interrupts. A null socket or packet stops before any send,
            // and an IOException skips the remaining repeats.
            for (int i = 0; i < 3; i++) {
                if (socket == null || packet == null) break;
                socket.send(packet);
                SystemClock.sleep(500);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
