/*
 * Turns discovery answers into neighbor entries. discover subscribes this object to the shared UDP
 * server socket and starts it. Each broadcast callback decodes the header and JSON body, builds a
 * Neighbor from the packet's source host address, and passes it to NeighborRegistry.
 */
package com.evsatix.fileshare.core;

import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.decode.BroadcastPayloadDecode;
import com.evsatix.fileshare.util.JsonCodec;

/**
 * Sender side of discovery: each answer (0x8001) to its ON_LINE puts the receiver in the NeighborRegistry.
 */
public class DiscoveryService implements UdpServerSocket.MessageListener {

    private static final class InstanceHolder {
        private static final DiscoveryService instance = new DiscoveryService();
    }

    public static DiscoveryService getInstance() {
        return InstanceHolder.instance;
    }

    public void discover() {
        UdpServerSocket.getInstance().addListener(this);
        UdpServerSocket.getInstance().start();
    }

    public void stop() {
        // Only unsubscribes; neighbors already found stay in the registry.
        UdpServerSocket.getInstance().removeListener(this);
    }

    @Override
    public void onBroadcast(UDPSocketMessage message) {
        Header header = message.getProtocolDecoder().getReceiveMessage().getHeader();
        // The fromJson result is null-checked below, so a body that decodes to null still yields
        // an entry with only address, pid, type and time set.
        BroadcastPayloadDecode payload = JsonCodec.fromJson(message.getProtocolDecoder().getReceiveMessage().getBody(), BroadcastPayloadDecode.class);
        Neighbor neighbor = new Neighbor(message.getDatagramPacket().getAddress().getHostAddress());
        neighbor.setPid(header.getPid());
        neighbor.setType(Neighbor.TYPE_NORMAL);
        // Stamped with the local receive time; when the registry already holds an equal neighbor,
        // only this time is copied onto that entry.
        neighbor.setLastLogin(System.currentTimeMillis());
        if (payload != null) {
            neighbor.setAlias(payload.getUserName());
            neighbor.setHeaderIndex(payload.getPortraitId());
            neighbor.setSsid(payload.getSsid());
            neighbor.setWifApMaster(payload.isWifiApMaster());
        }
        NeighborRegistry.getInstance().add(neighbor);
    }

    @Override
    public void onMessage(UDPSocketMessage message) {
    }

    @Override
    public void onRequest(UDPSocketMessage message) {
    }
}
