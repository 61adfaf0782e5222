/*
 * Singleton that tracks the current network name by listening to both an ApManager and a
 * ReceiveServer. Construction runs setUp, which starts both sources if needed and registers this
 * object with them. Their callbacks arrive in onEvent, which caches the SSID for later disconnect
 * handling. setUp builds the ReceiveServer from AppContext.getContext(), so the Context must be
 * stored before the first getInstance call.
 */
package com.evsatix.fileshare.core;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.NetSettings;
import com.evsatix.fileshare.util.ReceiveServer;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkMonitor implements ApManager.ApListener, ReceiveServer.ReceiveServerListener {
    public static final int EVENT_WIFI_DISCONNECTED = 10;
    public static final int EVENT_WIFI_CONNECTED = 11;
    public static final int EVENT_NETWORK_CHANGED = 12;
    public static final int EVENT_MOBILE_CHANGED = 13;
    public static final int EVENT_SSID_CHANGED = 14;
    /**
     * Last SSID seen from Wi-Fi or from the ApManager; onEvent acts on a disconnect only while
     * this value is non-empty.
     */
    private String ssid;
    private ApManager mobile;
    private ReceiveServer wifi;
    private UdpReceiver eventDispatcher;
    private static final class SingletonHolder{
        private static final NetworkMonitor instance = new NetworkMonitor();
    }
    public static NetworkMonitor getInstance(){
        return SingletonHolder.instance;
    }
    private NetworkMonitor(){
        setUp();
    }
    /**
     * Can run more than once: existing sources are reused and are started only when they are not
     * already started or running.
     */
    public void setUp(){
        if (mobile == null){
            mobile = new ApManager();
        }
        if (!mobile.isStarted()){
            mobile.start();
        }
        if (wifi == null){
            wifi = new ReceiveServer(AppContext.getContext());
        }
        if (!wifi.isRunning()){
            wifi.start();
        }
        wifi.addListener(this);
        wifi.addListener(this);
        mobile.addListener(this);
        eventDispatcher = UdpReceiver.getInstance();
    }
    /**
     * Only the ReceiveServer listener is removed; the ApManager registration stays in place.
     */
    public void release(){
        if (wifi != null){
            wifi.removeListener(this);
        }
    }


    /**
     * Reads the SSID from the ReceiveServer's WifiInfo and strips the double quotes Android puts
     * around it, so "\"Office\"" becomes Office. Empty values, the "<unknown ssid>" placeholder
     * and any value containing "0X" give null.
     */
    public String getCurrentSsid() {
        String ssid = null;
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null) {
            ssid = info.getSSID();
        }
        if (TextUtils.isEmpty(ssid)
                || ssid.equalsIgnoreCase("<unknown ssid>")
                || ssid.contains("0X")) {
            return null;
        }
        ssid = ssid.replaceAll("\"", "");
        return ssid;
    }

    @Override
    public void onEvent(int event) {
        // Case 13 matches EVENT_MOBILE_CHANGED and case 10 matches EVENT_WIFI_DISCONNECTED. On 13
        // the cached SSID becomes the ApManager's.
        switch (event) {
            case 3:
                ssid = getCurrentSsid();
                break;
            case 13:
                ssid = mobile.getSsid();
                break;
            case 10:
            case 0:
                if (!TextUtils.isEmpty(ssid)) {
                    handleDisconnect();
                }
                break;
        }
    }

    private void handleDisconnect() {

    }
    public InetAddress getBroadcastAddress() throws UnknownHostException {
        InetAddress address  = InetAddress.getByName(NetSettings.broadcast);
        return address;
    }
}
