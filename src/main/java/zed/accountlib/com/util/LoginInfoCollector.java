/*
 * Fills a UserLoginBean in place before login and returns the same instance, or null for a null
 * bean. The system type, turned into text, and the app type come from the AccountManager
 * singleton. The login IP is the first non-loopback IPv4 address found on the device's network
 * interfaces.
 */
package zed.accountlib.com.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import zed.accountlib.com.bean.UserLoginBean;
import zed.accountlib.com.login.AccountManager;

/**
 * 登录前补全设备信息: 系统类型、应用类型、本机IP
 */
public class LoginInfoCollector {

    public static UserLoginBean fillLoginInfo(Context context, UserLoginBean bean) {
        if (bean == null) {
            return null;
        }
        bean.setSystemType(String.valueOf(AccountManager.getInstance().getSystemType()));
        bean.setLoginSite(AccountManager.getInstance().getAppType());
        bean.setLoginIp(getLocalIp());
        return bean;
    }

    /**
     * Interfaces and their addresses are scanned in enumeration order, and the first IPv4 address
     * that is not loopback wins. If there is none, or listing throws (including a null interface
     * enumeration), the result is an empty string.
     */
    private static String getLocalIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
