/*
 * Static helpers that read network state through Android system services: the Wi-Fi SSID and IP, a
 * local IPv4 address and its MAC, the DHCP broadcast address, whether and how the device is
 * connected, and whether mobile data is switched on. No state is kept between calls; each method
 * fetches the service it needs from the given context, except isMobileDataEnabled, which uses
 * AppHelper.getContext(). The mobile-data check reads a global setting on API 21 and later, and on
 * older releases calls the connectivity service's internal object through reflection.
 * ensureNetworkConnected builds on isAnyNetworkConnected and adds a toast.
 */
package com.evsatix.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.evsatix.player.common.AppHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * 网络相关的工具类
 * 
 */
public class NetworkUtils {
    /**
     * 获取当前连接的Wi-Fi的ssid
     */
    public static String getWifiSsid(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wm.getConnectionInfo();
        // Gives null only when WifiManager reports no connection info; otherwise it returns the
        // SSID exactly as WifiInfo reports it.
        return connectionInfo != null ? connectionInfo.getSSID() : null;
    }


    /**
     * 获取本地IPv4地址
     * 
     * @return null if no local IPv4 address
     */
    public static synchronized Inet4Address getLocalIpv4Address() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
                    .getNetworkInterfaces();

            // Interfaces and their addresses are walked in enumeration order, and the first
            // non-loopback IPv4 address wins, so on a device with several interfaces the result
            // depends on that order; IPv6 addresses are skipped.
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement()
                        .getInetAddresses();

                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();

                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return (Inet4Address) inetAddress;
                    }
                }
            }

        } catch (SocketException e) {
        }

        // Reached when no interface has a matching address, or when listing the interfaces throws
        // SocketException, which is swallowed.
        return null;
    }

    /**
     * 根据InetAddress获取Mac地址
     * 
     * @return 返回一个长度为两个元素的字符串数组，第一个元素是以冒号分隔的MAC地址，第二个元素是不带分隔符的MAC地址。
     */
    public static synchronized String[] getMacAddress(InetAddress ia) throws Exception {

        NetworkInterface networkInterface = NetworkInterface.getByInetAddress(ia);

        byte[] mac = networkInterface.getHardwareAddress();
        String[] info = new String[2];
        StringBuffer IPSB = new StringBuffer();
        StringBuffer IPSB2 = new StringBuffer();
        // Each byte becomes a two-digit hex pair written to both buffers, and only the first
        // buffer gets a colon before every pair after the first.
        for (int i = 0; i < mac.length; i++) {
            if (i != 0) {
                IPSB.append(":");
            }
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 gives "ff" rather
            // than "ffffffff"; byte 0x0a gives "a", which the next lines pad to "0a".
            String s = Integer.toHexString(mac[i] & 0xFF);
            IPSB.append(s.length() == 1 ? "0" + s : s);
            IPSB2.append(s.length() == 1 ? "0" + s : s);
        }
        info[0] = IPSB.toString();
        info[1] = IPSB2.toString();
        return info;
    }

    /**
     * 获取Wi-Fi的IP地址，Wi-Fi未开启时先将其开启
     */
    public static String getWifiIpAddress(Context context) {
        String ipAddress = "0.0.0.0";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // If Wi-Fi is off, enabling is requested and the connection info is read straight after.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        int ipAddressValue = wifiManager.getConnectionInfo().getIpAddress();

        // getIpAddress packs the address with the first octet in the lowest byte; formatIpAddress
        // unpacks it in that order.
        ipAddress = formatIpAddress(ipAddressValue);

        return ipAddress;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;
    }

    private static String formatIpAddress(int ipAddressValue) {
        return new StringBuilder().append((ipAddressValue & 0xff)).append('.')
                .append(((ipAddressValue >> 8) & 0xff)).append('.')
                .append(((ipAddressValue >> 16) & 0xff)).append('.')
                .append(((ipAddressValue >> 24) & 0xff)).toString();
    }

    public static InetAddress getDhcpBroadcastAddress(Context context) throws UnknownHostException {
        DhcpInfo dhcpInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                .getDhcpInfo();

        // With no DHCP info available, the limited broadcast address is used.
        if (dhcpInfo == null) {
            return InetAddress.getByName("255.255.255.255");
        }

        int broadcast = (dhcpInfo.ipAddress & dhcpInfo.netmask) | ~dhcpInfo.netmask;

        byte[] quads = new byte[4];

        for (int i = 0; i < 4; i++) {
            // DhcpInfo uses the same low-byte-first packing, so shifting by i*8 puts the first
            // octet in quads[0].
            quads[i] = (byte) ((broadcast >> i * 8) & 0xff);
        }

        return InetAddress.getByAddress(quads);
    }

    /**
     * 检测网络是否畅通--wifi,2G,3G都包括在内
     */
    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connMgr) {
            // Returns true at the first network whose state is CONNECTED; a null manager, a null
            // or empty array, or no connected entry all give false.
            NetworkInfo[] infos = connMgr.getAllNetworkInfo();
            if (null != infos && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    NetworkInfo info = infos[i];
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 判断手机网络类型
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkType type = NetworkType.NET_NO;// 默认没有网络

        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network counts: no active network, or one that is not connected, leaves
        // NET_NO, and any type other than Wi-Fi or mobile maps to NET_UNKNOWN.
        NetworkInfo info = connMgr.getActiveNetworkInfo();
        if (null != info) {
            if (info.isConnected()) {
                switch (info.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        type = NetworkType.NET_WIFI;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        type = NetworkType.NET_MOBILE;
                        break;
                    default:
                        type = NetworkType.NET_UNKNOWN;
                        break;
                }
            }
        }

        return type;
    }

    

    private static Object getConnectivityService(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Object connectivityService = null;

        // 通过反射拿到mService变量
        try {
            // Reads the private mService field of the ConnectivityManager's runtime class; a
            // missing class or field, or denied access, is printed and null is returned.
            Class<?> c = Class.forName(connectivityManager.getClass().getName());
            Field mService = c.getDeclaredField("mService");
            mService.setAccessible(true);
            connectivityService = mService.get(connectivityManager);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return connectivityService;
    }

    /**
     * 通过反射调用mService这个变量的getMobileDataEnabled()
     */
    private static boolean getMobileDataEnabledInternal(Context context) {

        boolean mobileDataEnabled = false;// 默认为false
        try {
            // The service object is fetched once for the class lookup and again for the invoke.
            // Any failure, including a null service, lands in the catch and leaves false.
            Class cmClass = Class.forName(getConnectivityService(context).getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);// 变为可执行
            mobileDataEnabled = (Boolean) method.invoke(getConnectivityService(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mobileDataEnabled;
    }

    /**
     * 通过反射调用mService这个变量的setMobileDataEnabled()
     */
    private static void setMobileDataEnabled(Context context, boolean enable) {

        try {
            Object connectivityService = getConnectivityService(context);
            Class cmClass = Class.forName(connectivityService.getClass().getName());
            // The method is looked up with a boxed Boolean parameter, and enable is autoboxed on
            // invoke; any reflection failure is printed and otherwise ignored.
            Method method = cmClass.getDeclaredMethod("setMobileDataEnabled", Boolean.class);
            method.setAccessible(true);// 变为可执行

            method.invoke(connectivityService, enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断移动数据总开关是否开启
     */
    public static boolean isMobileDataEnabled() {
        // Ignores any caller context and uses the application context from AppHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return isMobileDataEnabledGlobal(AppHelper.getContext());
        } else {
            return getMobileDataEnabledInternal(AppHelper.getContext());
        }
    }

    private static boolean isMobileDataEnabledGlobal(Context context) {
        int enable = 0;
        boolean isGreaterLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        if (isGreaterLollipop) {
            // Reads the global "mobile_data" setting with a default of 0, so a missing setting
            // counts as off; only the value 1 counts as on.
            enable = Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0);
        }

        return enable == 1;
    }

    /**
     * 网络类型
     * 
     */
    public static enum NetworkType {
        NET_NO,
        NET_MOBILE,
        NET_WIFI,
        NET_UNKNOWN
    }

    /**
     * 检测是否有网络，没有网络时弹出提示
     */
    public static boolean ensureNetworkConnected(Context mContext) {
        // When nothing is connected, the message that ErrorCodeConfig gives for code 1111 is shown
        // as a short toast; the connectivity result is returned either way.
        boolean isConnected = false;
        isConnected = isAnyNetworkConnected(mContext);
        if(!isConnected) {
            Toast.makeText(mContext, ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
        }
        return isConnected;
    }
}
