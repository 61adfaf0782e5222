/*
 * Announces this device on the local network by sending a UDP broadcast every two seconds from a
 * single background thread. start brings up the access point through ApManager and a
 * ReceiveServer, then records the pid and device name that the thread reads on each pass. Each
 * pass picks a broadcast address, builds a header and payload, encodes them with ProtocolEncoder
 * and hands the packet to the shared UdpReceiver. stop, restart and the loop share the volatile
 * stopRequested flag and the thread reference, and the class is a lazily created singleton.
 */
package com.evsatix.fileshare.core;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.BroadcastPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.NetSettings;
import com.evsatix.fileshare.util.ReceiveServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class BroadcastSender extends AnnounceService {

    private ApManager hotspotManager;
    private volatile boolean stopRequested;
    private BroadcastThread broadcastThread;
    private ReceiveServer wifiMonitor;
    /**
     * Shared instance used here only to send; each announcement goes out through sendPacketOnce.
     */
    private UdpReceiver udpSender = UdpReceiver.getInstance();
    private int pid;
    private String deviceName;


    public static BroadcastSender getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final BroadcastSender instance = new BroadcastSender();
    }

    private BroadcastSender() {
    }

    /**
     * Repeated calls do not duplicate work: the access point and monitor are started only when not
     * already running, and no second thread is made while one is alive. If stop set the flag but
     * the old thread has not exited yet, clearing stopRequested lets that same thread keep looping
     * with the new pid and name.
     */
    public void start(int pid, String deviceName) {
        if (hotspotManager == null) {
            hotspotManager = new ApManager();
        }
        if (!hotspotManager.isApEnabled()) {
            hotspotManager.startAp();
        }

        if (wifiMonitor == null) {
            wifiMonitor = new ReceiveServer(AppContext.getContext());
        }

        if (!wifiMonitor.isRunning()) {
            wifiMonitor.start();
        }
        if (stopRequested || broadcastThread == null || !broadcastThread.isAlive()) {
            this.pid = pid;
            this.deviceName = deviceName;
            stopRequested = false;
            if (broadcastThread == null || !broadcastThread.isAlive()) {
                broadcastThread = new BroadcastThread();
                broadcastThread.start();
            }
        }
    }

    @Override
    public void announce(int portrait, String name) {
        start(portrait, name);
    }

    @Override
    public void restart() {
        // stop clears the thread reference, so start always launches a fresh thread here, reusing
        // the last pid and device name.
        stop();
        start(pid, deviceName);
    }

    @Override
    public void stop() {
        if (broadcastThread != null) {
            // The flag ends the loop if the interrupt lands outside a sleep, while the interrupt
            // cuts a two-second sleep short so the thread breaks out at once.
            stopRequested = true;
            if (broadcastThread.isAlive()) {
                broadcastThread.interrupt();
            }

        }
        if (hotspotManager != null) {
            hotspotManager.stopAp();
        }
        broadcastThread = null;
        stopRequested = true;
    }

    /**
     * Gives NetSettings.apBroadcast while this device's access point is active and
     * NetSettings.broadcast in every other case.
     */
    public InetAddress broadcastAddress() throws UnknownHostException {
        WifiManager wm = (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wm.getDhcpInfo();
        if (hotspotManager != null && hotspotManager.isApActive()) {
            return InetAddress.getByName(NetSettings.apBroadcast);
        } else {
            if (dhcp == null) {
                return InetAddress.getByName(NetSettings.broadcast);
            } else {
                return InetAddress.getByName(NetSettings.broadcast);
            }
        }
    }

    private class BroadcastThread extends Thread {


        @Override
        public void run() {
            super.run();
            while (!stopRequested) {
                try {
                    InetAddress address = broadcastAddress();
                    // The header carries the pid from AppContext, while the payload carries the
                    // pid passed to start.
                    Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(1).build();
                    String ssid = null;
                    // Because of short-circuiting, ssid is assigned only when the access point is
                    // active, and the device counts as a hotspot only if that SSID starts with
                    // ZED_SHARE.
                    boolean isHotspot = hotspotManager.isApActive() && !TextUtils.isEmpty(ssid = hotspotManager.getSsid()) && ssid.startsWith("ZED_SHARE");

                    // Being joined to a Wi-Fi network overrides the hotspot case: the payload then
                    // names the joined network's SSID and is not flagged as a hotspot.
                    if (wifiMonitor.isWifiConnected()) {
                        WifiInfo connectionInfo = wifiMonitor.getConnectionInfo();
                        if (connectionInfo != null) {
                            ssid = connectionInfo.getSSID();
                        }
                        isHotspot = false;
                    }
                    BroadcastPayloadEncode payload = new BroadcastPayloadEncode(pid, deviceName, isHotspot, ssid);
                    SendMessage senderMessage = new SendMessage.SenderMessageBuilder().body(payload).header(header).build();
                    ProtocolEncoder encoder = new ProtocolEncoder().protoclMessage(senderMessage);

                    byte[] bytes = encoder.build();

                    DatagramPacket packet = new DatagramPacket(bytes, bytes.length, address, NetSettings.udpPort);

                    udpSender.sendPacketOnce(packet);
                    sleep(2000);
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                        break;

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;

                }
            }
        }
    }

}
