/*
 * Pairs a DatagramPacket with a ProtocolDecoder. Both are set once in the constructor and only
 * read afterwards, so the pair travels as a single object.
 */
package com.evsatix.fileshare.protocol.model;

import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;

import java.net.DatagramPacket;

public class UDPSocketMessage {
    private ProtocolDecoder protocolDecoder;
    private DatagramPacket datagramPacket;

    public UDPSocketMessage(ProtocolDecoder protocolDecoder, DatagramPacket datagramPacket) {
        this.protocolDecoder = protocolDecoder;
        this.datagramPacket = datagramPacket;
    }

    public ProtocolDecoder getProtocolDecoder() {
        return protocolDecoder;
    }

    public DatagramPacket getDatagramPacket() {
        return datagramPacket;
    }
}
