/*
 * Announcement payload giving the portrait id, the system type, the user name, the Wi-Fi access
 * point master flag and the SSID.
 */
package com.evsatix.fileshare.protocol.v2.encode;

public class BroadcastPayloadEncode extends Encode {

    /**
     * Codes for the SYS_TYPE key; this class only ever sends ANDROID, which is 2.
     */
    public static final int IOS = 0X01;
    public static final int ANDROID = 0X02;
    public static final int MAC = 0X03;
    public static final int WINDOWS = 0X04;
    public static final int LINUX = 0X05;

    public BroadcastPayloadEncode(int portrait, String username, boolean isMaster, String ssid){

        this.params.put("PORTRAIT_ID",portrait);
        this.params.put("SYS_TYPE",ANDROID);
        this.params.put("USERNAME",username);
        // The isMaster argument goes under WIFI_AP_MASTER.
        this.params.put("WIFI_AP_MASTER",isMaster);
        this.params.put("SSID",ssid);

    }

}
