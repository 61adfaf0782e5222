/*
 * Answers discovery requests on the shared UDP server socket. start records the portrait and name
 * and subscribes to the socket. Each request callback builds a reply with the current Wi-Fi SSID
 * and sends it to the asker's address on the configured UDP port. Only onRequest does work; the
 * message and broadcast callbacks are empty.
 */
package com.evsatix.fileshare.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.BroadcastPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.NetSettings;

import java.io.IOException;
import java.net.DatagramPacket;

/**
 * Receiver side of discovery: answers a sender's ON_LINE (1) with this device's portrait and name (0x8001).
 */
public class DiscoveryResponder implements UdpServerSocket.MessageListener {
    private int portrait;
    private String name;

    private static final class InstanceHolder {
        private static final DiscoveryResponder instance = new DiscoveryResponder();
    }

    public static DiscoveryResponder getInstance() {
        return InstanceHolder.instance;
    }

    public void start(int portrait, String name) {
        // Set before subscribing, so the first request handled already has the values.
        this.portrait = portrait;
        this.name = name;
        UdpServerSocket.getInstance().addListener(this);
        UdpServerSocket.getInstance().start();
    }

    public void stop() {
        // Only unsubscribes; the socket itself is not stopped here.
        UdpServerSocket.getInstance().removeListener(this);
    }

    @Override
    public void onRequest(UDPSocketMessage message) {
        WifiInfo info = ((WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        // Android reports the SSID wrapped in double quotes when it is valid UTF-8, so "\"Home\""
        // becomes "Home"; with no connection info the SSID is sent as null.
        String ssid = info == null || info.getSSID() == null ? null : info.getSSID().replace("\"", "");
        Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(32769).build();
        SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(header).body(new BroadcastPayloadEncode(portrait, name, false, ssid)).build();
        byte[] data = new ProtocolEncoder().protoclMessage(sendMessage).build();
        try {
            // Replies to the sender's address but on NetSettings.udpPort rather than the packet's
            // source port; a send failure is only printed.
            UdpServerSocket.getInstance().sendPacket(new DatagramPacket(data, data.length, message.getDatagramPacket().getAddress(), NetSettings.udpPort));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(UDPSocketMessage message) {
    }

    @Override
    public void onBroadcast(UDPSocketMessage message) {
    }
}
