/*
 * Runs a background thread that repeatedly snapshots every Status in StatusStore and, when the
 * list is non-empty and a send-side neighbor exists, encodes it as a type 33 message and sends one
 * datagram to that neighbor at NetSettings.udpPort, then waits one second. An IOException causes a
 * two-second wait and a retry, while an interrupt ends the thread. start and stop coordinate
 * through the volatile stopped flag and the thread field, and stop also clears the store.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.protocol.v2.encode.StatusPayloadEncode;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.NetSettings;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 周期性广播设备状态
 */

public class StatusBroadcaster {
    /**
     * The UdpReceiver singleton, captured once in the constructor and used for every send.
     */
    private UdpReceiver udpSender;
    private BroadcastThread thread;
    /**
     * Written by start and stop on caller threads and read by the loop, so volatile makes a stop
     * visible on the next iteration.
     */
    private volatile boolean stopped;

    private static final class InstanceHolder {
        private static final StatusBroadcaster instance = new StatusBroadcaster();
    }

    public static StatusBroadcaster getInstance() {
        return InstanceHolder.instance;
    }

    private StatusBroadcaster() {
        udpSender = UdpReceiver.getInstance();
    }

    // 启动广播（在后台线程循环）
    public void start() {
        // A second start while the thread is alive and not stopped does nothing; after stop,
        // thread is null, so a fresh thread is created.
        if (stopped || thread == null || !thread.isAlive()) {
            stopped = false;
            // 如果线程未运行或已死，则启动
            if (thread == null || !thread.isAlive()) {
                thread = new BroadcastThread();
                thread.start();
            }
        }
    }

    public void stop() {
        // The store is cleared before the thread is stopped.
        StatusStore.getInstance().clear();
        if (thread != null) {
            stopped = true;
            if (thread.isAlive()) {
                thread.interrupt();
            }
        }
        // Nulling the field lets the next start create a new thread even if the interrupted one
        // has not yet exited.
        thread = null;
        stopped = true;
    }

    private class BroadcastThread extends Thread {

        @Override
        public void run() {
            super.run();
            // The loop sleeps only after a successful send; when there is nothing to send or no
            // target, it immediately checks again.
            while (!stopped) {
                try {
                    List<Status> list = getStatuses();
                    if (list != null && !list.isEmpty()) {
                        InetAddress add = getTargetAddress();
                        if (add != null) {
                            Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(33)
                                    .build();
                            StatusPayloadEncode body = new StatusPayloadEncode(list);
                            SendMessage sendMessage = new SendMessage.SenderMessageBuilder().body(body).header(header).build();
                            ProtocolEncoder protocolEncoder = new ProtocolEncoder();
                            protocolEncoder.protoclMessage(sendMessage);
                            byte[] data = protocolEncoder.build();
                            DatagramPacket messagePacket = new DatagramPacket(data, data.length,add, NetSettings.udpPort);
                            udpSender.sendPacketOnce(messagePacket);
                            sleep(1000);
                        }
                    }
                } catch (IOException e) {
                    // Send failures are retried after two seconds; an interrupt during that wait
                    // ends the loop.
                    e.printStackTrace();
                    try {
                        sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                        break;
                    }
                    continue;
                } catch (InterruptedException e) {
                    // An interrupt during the one-second sleep, as raised by stop, ends the
                    // thread.
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Returns null when no send-side neighbor is set, and the loop then skips sending.
     */
    public InetAddress getTargetAddress() throws UnknownHostException {
        InetAddress address = null;
        Neighbor neighbor = SenderManager.getInstance().getNeighbor();
        if (neighbor != null) {
            address = neighbor.getInetAddress();
        }
        return address;
    }

    /**
     * Copies the map's values into a new list in key-iteration order; an empty store yields an
     * empty list, which the loop treats as nothing to send.
     */
    public List<Status> getStatuses() {
        List<Status> statuses = new ArrayList<>();
        ConcurrentHashMap<String, Status> map = StatusStore.getInstance().getStatuses();
        Set<String> keys = map.keySet();
        Iterator<String> iter = keys.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            Status status = map.get(key);
            statuses.add(status);
        }
        return statuses;
    }
}
