/*
 * Owns one process-wide UDP socket on a system-chosen local port and runs a background thread that
 * reads datagrams from it. Each datagram is wrapped with a ProtocolDecoder and handed to the
 * registered listeners. The same socket is passed to MessageSender for outgoing packets. Callers
 * get the singleton, register listeners, call start once, and call stop to close the socket and
 * end the loop.
 */
package com.evsatix.fileshare.core;

import android.text.TextUtils;

import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.util.NetSettings;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 消息接收器
 */
public class UdpReceiver {
    /**
     * Guarded by this object's monitor; dispatch iterates a copy, so listeners may add or remove
     * themselves inside onMessage.
     */
    private List<MessageListener> listeners = new ArrayList<>();
    private DatagramSocket socket;
    private String remoteAddress;
    private ReceiveThread receiveThread;
    private boolean stopped;
    private boolean running;

    /**
     * With this holder, INSTANCE, and so the socket, is created on the first getInstance call
     * under thread-safe class initialisation.
     */
    private static final class Holder {
        private static final UdpReceiver INSTANCE = new UdpReceiver();
    }

    public static UdpReceiver getInstance() {
        return Holder.INSTANCE;
    }

    private UdpReceiver() {
        try {
            // Port 0 lets the system pick a free port, and the 5 s timeout makes receive return
            // now and then so the loop can see stopped. If binding fails, socket stays null and
            // the first receivePacket throws, which ends the thread.
            socket = new DatagramSocket(0, NetSettings.localAddress());
            socket.setSoTimeout(5000);
        } catch (IOException e) {
            e.printStackTrace();
        }
        receiveThread = new ReceiveThread();
    }

    /**
     * 启动接收器
     */
    public void start() {
        // A Thread can be started only once, so a second start call throws
        // IllegalThreadStateException.
        receiveThread.start();
        running = true;
    }

    /**
     * 停止接收器
     */
    public void stop() {
        stopped = true;
        running = false;
        try {
            // Closing the socket makes a receive that is blocked in the thread throw a
            // SocketException, which breaks its loop.
            closeSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void receivePacket(DatagramPacket packet) throws IOException {
        if (socket != null) {
            socket.receive(packet);
        } else {
            throw new SocketException("socket not available");
        }
    }

    private void closeSocket() throws IOException {
        if (socket != null) {
            socket.close();
        }
        if (receiveThread.isAlive()) {
            receiveThread.interrupt();
        }
    }

    public void sendPacket(DatagramPacket packet) {
        MessageSender.getInstance().sendUdp(socket, packet, null);
    }

    public void sendPacketWithCallback(DatagramPacket packet, MessageCallback callback) {
        MessageSender.getInstance().sendUdp(socket, packet, callback);
    }

    public void sendPacketInThread(DatagramPacket packet) {
        MessageSender.getInstance().sendUdpInThread(socket, packet, null);
    }

    public void sendPacketFast(DatagramPacket packet, MessageCallback callback) {
        MessageSender.getInstance().sendUdp(socket, packet, callback);
    }

    public void sendPacketOnce(DatagramPacket packet) {
        MessageSender.getInstance().sendUdpOnce(socket, packet);
    }

    public synchronized void addListener(MessageListener listener) {
        if (listener != null) {
            for (Iterator<MessageListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                MessageListener item = iterator.next();
                // Listeners are matched by class name, so adding one replaces any registered
                // listener of the same class instead of keeping both.
                if (TextUtils.equals(listener.getClass().getName(), item.getClass().getName())) {
                    iterator.remove();
                }
            }
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(MessageListener listener) {
        if (listener != null) {
            for (Iterator<MessageListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                MessageListener item = iterator.next();
                // Removes every listener of the same class, even a different instance.
                if (TextUtils.equals(listener.getClass().getName(), item.getClass().getName())) {
                    iterator.remove();
                }
            }
        }
    }

    private void dispatch(byte[] data, DatagramPacket packet) {
        if (data != null && data.length > 0) {
            List<MessageListener> snapshot;
            synchronized (this) {
                snapshot = new ArrayList<>(listeners);
            }
            for (MessageListener item : snapshot) {
                item.onMessage(new UDPSocketMessage(new ProtocolDecoder(data), packet));
            }
        }
        remoteAddress = packet.getAddress().getHostAddress();
    }

    private class ReceiveThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!stopped) {
                try {
                    // A new buffer is made for each datagram, so the next receive does not
                    // overwrite the array handed to listeners.
                    final byte[] bytes = new byte[1024];
                    final DatagramPacket packet = new DatagramPacket(bytes, bytes.length);
                    receivePacket(packet);
                    dispatch(bytes, packet);
                    sleep(100);
                } catch (SocketTimeoutException e) {
                    // On a timeout, a connected socket waits one more second and an unconnected
                    // one loops straight back. An interrupt during that wait is only printed.
                    if (socket.isConnected()) {
                        try {
                            sleep(1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    // Any other I/O failure, including the one caused by stop closing the socket,
                    // ends the thread, as does an interrupt during the 100 ms pause.
                    e.printStackTrace();
                    break;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }


    public interface MessageListener {
        void onMessage(UDPSocketMessage message);
    }
}
