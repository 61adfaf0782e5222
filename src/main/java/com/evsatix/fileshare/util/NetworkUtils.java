/*
 * Static helpers that read the device's network state from Android system services and from the
 * Java network-interface list. They cover connectivity checks, the network type, the Wi-Fi SSID
 * and IP, the first local IPv4 address, a MAC address and the subnet broadcast address. The Wi-Fi
 * IP and the DHCP fields arrive from WifiManager as packed ints whose lowest byte is the first
 * octet, and both are unpacked byte by byte in that order. Each method looks up its service from
 * the Context it is given and keeps no state between calls.
 */
package com.evsatix.fileshare.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class NetworkUtils {
    /**当前网络类型*/
	public static enum NetworkType{
		/**无*/
		NET_NO,
		/**移动*/
		NET_MOBILE,
		/**WIFI*/
		NET_WIFI ,
	    /**未知*/
        NET_UNKNOWN
    }

    /**
     * 获取wifi连接的ssid
     * @param context
     * @return
     */
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Returns null when WifiManager has no connection info.
        return wifiInfo != null ? wifiInfo.getSSID() : null;

    }

	/**
	 * 获取当前IP地址
	 * @return
	 */
    public synchronized static Inet4Address getLocalIpv4Address() {
        // Walks every interface and every address in enumeration order and returns the first
        // address that is IPv4 and not loopback. It returns null when there is none or when
        // listing the interfaces throws SocketException. Because the method is static
        // synchronized, calls lock on the class, which also excludes getMacAddress.
        try {
            Enumeration<NetworkInterface> netInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (netInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = netInterfaces
                        .nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress ip = inetAddresses.nextElement();
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        return (Inet4Address) ip;
                    }
                }
            }
        } catch (SocketException e) {
        }
        return null;
    }
    /**
     * 获取mac地址    
     * @param inetAddress
     */
    public synchronized static String[] getMacAddress(InetAddress inetAddress)throws Exception {
        NetworkInterface networkInterface = NetworkInterface.getByInetAddress(inetAddress);
        byte[] macAddr = networkInterface.getHardwareAddress();
        
        String t1 = "",t2 = "";
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2 = new StringBuffer();
        for (int i = 0; i < macAddr.length; i++) {
        	if(i != 0){
        		sb.append(":");
        	}
        	// Masking with 0xFF turns the signed byte into 0-255 before hex conversion, so byte -1
        	// gives "ff" rather than "ffffffff". Since t1 is a String, 0+t1 is string
        	// concatenation, so "a" becomes "0a".
        	t1 = Integer.toHexString(macAddr[i] & 0xFF);
        	sb.append(t1.length()==1 ? 0+t1 : t1);
        	
        	t2 = Integer.toHexString(macAddr[i] & 0xFF);
        	if(t2.length() == 1){
        		t2 = "0" + t2;
        	}
        	sb2.append(t2);
        }
        // Both strings hold the same two-digit hex bytes: the first joined by colons, e.g.
        // "0a:1b:2c:3d:4e:5f", the second with no separator, "0a1b2c3d4e5f".
        return new String[]{sb.toString(),sb2.toString()};
    }
    
    /**
     * 获取当前连接的wifi的ip
     * @param context
     */
    public static String getWifiIp(Context context) {
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        //判断wifi是否开启
        if (!wifiManager.isWifiEnabled()) {
            // Side effect: this switches Wi-Fi on if it was off before the connection info is
            // read.
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = intToIp(ipAddress);
        return ip;
    }

    private static String intToIp(int i) {
        // The lowest byte is the first octet, so 0x0101A8C0 gives 192.168.1.1. Since >> binds
        // tighter than &, the top byte is shifted down first and the 0xFF mask then removes the
        // sign extension.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }
    /**
     * 判断wifi是否已连接
     * @param context
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // True only when the Wi-Fi NetworkInfo exists and its state is exactly CONNECTED;
        // connecting or suspended states give false.
        return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }
    
    public static InetAddress getBroadcastAddress(Context context) throws UnknownHostException {
    	WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    	DhcpInfo dhcp = wifiManager.getDhcpInfo();
    	if(dhcp == null){
    		// Without DHCP info, the fixed address in NetSettings.broadcast is used instead.
    		return InetAddress.getByName(NetSettings.broadcast);
    	}
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
		byte[] quads = new byte[4];
		for (int k = 0; k < 4; k++){
			// Byte k takes bits 8k to 8k+7, so quads[0] is the first octet, matching that layout.
			quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
		}
		return InetAddress.getByAddress(quads);
    }
    
    /**
     * 说明：是否联网
     */
    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = 
               (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (null != info && info.length > 0) {
                for (int i = 0; i < info.length; i ++) {
                    // Returns true on the first network in CONNECTED state; a null manager or a
                    // null or empty array gives false.
                    if (NetworkInfo.State.CONNECTED == info[i].getState()) {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }
    /**
     * 获取网络类型
     * @param context
     * @return
     */
    public static NetworkType getNetworkType(Context context){
        NetworkType netstype=NetworkType.NET_NO;
        ConnectivityManager connectMgr=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectMgr.getActiveNetworkInfo();
        
        // Only the active network is checked. If there is none, or it is not connected, the result
        // stays NET_NO, and any type other than mobile or Wi-Fi maps to NET_UNKNOWN.
        if(networkInfo!=null&&networkInfo.isConnected()){
            switch (networkInfo.getType()) {
				case ConnectivityManager.TYPE_MOBILE:				
					netstype = NetworkType.NET_MOBILE;
					break;
				case ConnectivityManager.TYPE_WIFI:								
					netstype = NetworkType.NET_WIFI;
					break;
				default:
					netstype = NetworkType.NET_UNKNOWN;
					break;
			}
        }
        return netstype;
    }
}
