package com.evsatix.fileshare.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Addresses, ports and device id of the share engine. Defaults are the device values; system properties
 * (fileshare.host, fileshare.broadcast, fileshare.apBroadcast, fileshare.udpPort, fileshare.controlPort,
 * fileshare.dataPort, fileshare.deviceId) let two instances run on one machine, each on its own address.
 */
public class NetSettings {
    public static String host = System.getProperty("fileshare.host");
    public static String broadcast = System.getProperty("fileshare.broadcast", "255.255.255.255");
    public static String apBroadcast = System.getProperty("fileshare.apBroadcast", "192.168.43.255");
    public static int udpPort = Integer.getInteger("fileshare.udpPort", 20000);
    public static int controlPort = Integer.getInteger("fileshare.controlPort", 15000);
    public static int dataPort = Integer.getInteger("fileshare.dataPort", 10000);
    public static String deviceId = System.getProperty("fileshare.deviceId");

    /** The address the engine's sockets bind to; null binds to all. */
    public static InetAddress localAddress() throws UnknownHostException {
        return host == null ? null : InetAddress.getByName(host);
    }
}
