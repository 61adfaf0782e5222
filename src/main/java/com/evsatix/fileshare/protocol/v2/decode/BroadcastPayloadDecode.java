/*
 * Holds a device broadcast: portrait id, system type, user name, whether the sender is the Wi-Fi
 * AP master, and the SSID, each bound to an upper-case JSON key through @JSONField.
 */
package com.evsatix.fileshare.protocol.v2.decode;

import com.alibaba.fastjson.annotation.JSONField;

public class BroadcastPayloadDecode {

	/**
	 * Keeps the default 0 when PORTRAIT_ID is absent from the JSON.
	 */
	@JSONField(name = "PORTRAIT_ID")
	private int portraitId;
	@JSONField(name = "SYS_TYPE")
	private String sysType;
	@JSONField(name = "USERNAME")
	private String userName;
	/**
	 * The accessors are isWifiApMaster() and setWifiApMaster(), so the bean property is
	 * wifiApMaster while the JSON key is WIFI_AP_MASTER.
	 */
	@JSONField(name = "WIFI_AP_MASTER")
	private boolean isWifiApMaster;
	@JSONField(name = "SSID")
	private String ssid;

	public int getPortraitId() {
		return portraitId;
	}

	public void setPortraitId(int portraitId) {
		this.portraitId = portraitId;
	}

	public String getSysType() {
		return sysType;
	}

	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public boolean isWifiApMaster() {
		return isWifiApMaster;
	}

	public void setWifiApMaster(boolean isWifiApMaster) {
		this.isWifiApMaster = isWifiApMaster;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

}
