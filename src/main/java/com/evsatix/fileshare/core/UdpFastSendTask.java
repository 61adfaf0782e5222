/*
 * Sends one UDP datagram three times, 300 ms apart, and wraps the attempt in callback events:
 * onstart, then onSuccess or onFail, then onFinsh at the end. If the socket is missing or closed,
 * or the packet has no address or data, it reports onFail and onFinsh without sending.
 */
package com.evsatix.fileshare.core;

import android.os.SystemClock;

import com.evsatix.fileshare.protocol.MessageCallback;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

class UdpFastSendTask implements Runnable {
    final MessageSender parent;
    final DatagramSocket socket;
    final DatagramPacket packet;
    final MessageCallback callback;

    UdpFastSendTask(MessageSender parent, DatagramSocket socket, DatagramPacket packet, MessageCallback callback) {
        this.parent = parent;
        this.socket = socket;
        this.packet = packet;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if ((socket == null || packet == null || socket.isClosed()
                    || packet.getAddress() == null || packet.getData() == null)) {
                if (callback != null)
                    callback.onFail(new IllegalArgumentException("link break"));
                if (callback != null)
                    callback.onFinsh();
                return;
            }
            if (callback != null)
                callback.onstart();
            // Each pass sends and then sleeps, so the three copies take about 3 × 300 = 900 ms
            // before onSuccess fires.
            for (int i = 0; i < 3; i++) {
                if (socket == null || packet == null) return;
                socket.send(packet);
                SystemClock.sleep(300);
            }
            if (callback != null)
                callback.onSuccess();
        } catch (IOException e) {
            // An IOException on any copy stops the rest, and control falls through to the onFinsh
            // below.
            e.printStackTrace();
            if (callback != null)
                callback.onFail(e);
        }
        if (callback != null)
            callback.onFinsh();
    }
}
