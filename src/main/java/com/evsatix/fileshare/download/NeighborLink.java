/*
 * Tracks one process-wide peer connection: the TCP socket and peer id handed over by
 * ProtocolServer.onConnect, the Neighbor set through setNeighbor, and listeners that receive every
 * decoded message. send writes bytes over the stored socket through ProtocolServer. breakLink
 * cancels transfers and their notifications, clears the registries and tells the peer by UDP,
 * closing the socket once that packet finishes. The single instance is built lazily by the holder
 * class, and its constructor registers it with NeighborManager and ProtocolServer.
 */
package com.evsatix.fileshare.download;

import android.app.NotificationManager;
import android.text.TextUtils;

import com.evsatix.fileshare.core.ConnectionRegistry;
import com.evsatix.fileshare.core.LinkCleaner;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.NeighborManager;
import com.evsatix.fileshare.core.SendLoader;
import com.evsatix.fileshare.core.ShapHotListener;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.protocol.MessageCallback;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ShapHot;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.BreakLinkPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.NetSettings;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 管理ProtocolServer注册的连接
 */
public class NeighborLink implements ShapHotListener, ProtocolServer.MessageListener {

    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    private Neighbor neighbor;
    Socket socket;
    private byte state = (byte) 0;
    private String peerId;
    private volatile boolean linkBroken;
    private CopyOnWriteArrayList<NeighborListener> listeners = new CopyOnWriteArrayList<>();

    private NeighborLink() {
        NeighborManager.getInstance().addListener(this);
        ProtocolServer.getInstance().addListener(this);
    }

    public static NeighborLink getInstance() {
        return NeighborLinkHolder.instance;
    }

    @Override
    public void onConnect(String pid, Socket socket) {
        this.socket = socket;
        this.peerId = pid;
    }

    @Override
    public void onMessage(ProtocolDecoder protocolDecoder) {
        dispatchToListeners(protocolDecoder);
    }

    private void dispatchToListeners(ProtocolDecoder protocolDecoder) {
        for (NeighborListener listener: listeners) {
            listener.onMessage(protocolDecoder);
        }
    }

    public void send(byte[] requestStr, MessageCallback callback) {
        // A missing, closed or unconnected socket, or a broken link, shows a toast on the main
        // thread and returns without calling the callback.
        if ((this.socket == null || this.socket.isClosed() || !this.socket.isConnected()) || linkBroken) {
            MainThreadRunner.getInstance().post(new BreakLinkToast(this));
            return;
        }

        // An empty or null payload is dropped silently, after the socket check has passed.
        if (requestStr == null || requestStr.length <= 0) {
            return;
        }
        ProtocolServer.getInstance().sendBytes(this.socket, requestStr, callback);
    }

    @Override
    public void onNeighborsFound(List<Neighbor> neighbors) {

    }

    @Override
    public void onNeighborRemoved(Neighbor neighbor) {

    }

    @Override
    public void onShapHotAdded(ShapHot shapHot) {

    }

    @Override
    public void onShapHotRemoved(ShapHot shapHot) {

    }

    public void setNeighbor(Neighbor neighbor) {
        // Accepts the new neighbor only if none is set or its pid matches; for example, with pid
        // "A" stored, a neighbor with pid "B" is ignored, yet linkBroken is still reset.
        if (neighbor != null && (this.neighbor == null || TextUtils.equals(neighbor.getPid(), this.neighbor.getPid()))) {
            this.neighbor = neighbor;
        }
        linkBroken = false;
    }

    public void clearNeighbor(Neighbor neighbor) {
        // Clears the neighbor only for the same object, but closes the socket whatever neighbor is
        // passed.
        if (neighbor != null && neighbor == this.neighbor) {
            this.neighbor = null;
        }

        if (socket != null) {
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps at most one listener per class: a new instance replaces any earlier listener of the
     * same class name. CopyOnWriteArrayList lets the loop remove entries while iterating.
     */
    public void addListener(NeighborListener listener) {
        if (listener != null) {
            for (NeighborListener sl : listeners) {
                if (TextUtils.equals(listener.getClass().getName(), sl.getClass().getName())) {
                    listeners.remove(sl);
                }
            }

            listeners.add(listener);
        }
    }

    /**
     * Removes every listener of the same class, not only this instance.
     */
    public void removeListener(NeighborListener listener) {
        if (listener != null) {
            for (NeighborListener sl: listeners) {
                if (TextUtils.equals(listener.getClass().getName(), sl.getClass().getName())) {
                    listeners.remove(sl);
                }
            }
        }
    }

    public Neighbor getNeighbor() {
        return neighbor;
    }

    public byte getState() {
        return state;
    }

    public boolean isNeighbor(Neighbor neighbor) {
        // Returns true when no neighbor is set, so any caller counts as the neighbor until one is
        // chosen.
        if (this.neighbor == null || this.neighbor == neighbor) {
            return true;
        }


        return false;
    }

    public boolean isPeer(String pid) {
        // Same rule by pid; TextUtils.equals also treats two null pids as equal.
        if (neighbor == null || TextUtils.equals(neighbor.getPid(), pid)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when no neighbor is set or its IP cannot be resolved.
     */
    public InetAddress getNeighborAddress() {
        InetAddress address = null;
        try {
            if (neighbor != null) {
                address = InetAddress.getByName(neighbor.getIp());
            }

        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return address;
    }

    public void reset() {
        neighbor = null;
    }

    public void breakLink() {
        // The address must be read first, because neighbor is cleared below and getNeighborAddress
        // would then return null.
        InetAddress inetAddress = getNeighborAddress();

        LinkedBlockingDeque<ReceiveHandle> handles = ReceiveHandleRegistry.getInstance().getHandles();
        SendLoader.getInstance().cancelAll();

        // Uses the handle snapshot taken above, before the registries are cleared.
        cancelNotifications(handles);

        neighbor = null;

        ConnectionRegistry.getInstance().clear();
        LinkCleaner.getInstance().clean();

        BreakLinkPayloadEncode payloadEncode = new BreakLinkPayloadEncode();
        // Message type 20, stamped with this device's own pid, is the break-link notice.
        Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(20).build();
        SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(header).body(payloadEncode).build();
        byte[] data = new ProtocolEncoder().protoclMessage(sendMessage).build();

        if (inetAddress != null) {
            // Without a resolvable address no packet is sent, so CloseOnFinishCallback never runs
            // and the socket stays open.
            UdpReceiver.getInstance().sendPacketFast(new DatagramPacket(data, data.length, inetAddress, NetSettings.udpPort), new CloseOnFinishCallback(this));
        }
        reset();

    }

    private void cancelNotifications(LinkedBlockingDeque<ReceiveHandle> handles) {
        if (handles != null) {
            for (ReceiveHandle handle : handles) {
                String id = handle.getId();
                if (!TextUtils.isEmpty(id)) {
                    cancelNotification(id);
                }
            }
        }
    }

    /**
     * The notification's int id is the string's hashCode, so only a notification posted under that
     * same hash is cancelled; a null id throws.
     */
    public void cancelNotification(String notifId) {
        ((NotificationManager) AppContext.getContext().getSystemService(AppContext.getContext().NOTIFICATION_SERVICE)).cancel(notifId.hashCode());
    }

    public interface NeighborListener {
        void onMessage(ProtocolDecoder protocolDecoder);

        void onNeighborChanged(boolean isAdd, Neighbor neighbor);
    }

    /**
     * The JVM initialises the holder on first getInstance, giving one lazily created instance.
     */
    private static final class NeighborLinkHolder {
        private static final NeighborLink instance = new NeighborLink();
    }

    public String getPeerId() {
        return peerId;
    }

    public boolean isLinkBroken() {
        return linkBroken;
    }
}
