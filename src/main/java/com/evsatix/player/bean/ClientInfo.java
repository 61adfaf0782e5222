/*
 * Collects device and client details in public string fields and turns them into a request
 * parameter map or a readable string. Callers set the fields directly, then call
 * createCommitParams to build the map; toString prints the same fields on one line.
 */
package com.evsatix.player.bean;

import java.util.HashMap;
import java.util.Map;

public class ClientInfo {
	public String clientId;
	
	public String reportTime;
	
	public String channel;
	
	public String netType;
	
	public String appVersion;
	
	public String sysVersion;
	
	public String sysType;
	
	public String operator;
	
	public String lat;
	
	public String lon;
	
	public String model;
	
	public String imsi;
	
	public String imei;
	
	/**
	 * Builds a fresh map on each call and adds a key only when its field is non-null, using the
	 * field name as the key. Empty strings are still added, and with every field null the map is
	 * empty. Example: clientId "c1" and imei "x" with the rest null gives {clientId=c1, imei=x}.
	 */
	public Map<String, String> createCommitParams() {
		Map<String, String> map = new HashMap<String, String>();
		if(clientId != null) {
			map.put("clientId", clientId);
		}
		
		if(reportTime != null) {
			map.put("reportTime", reportTime);
		}
		
		if(channel != null) {
			map.put("channel", channel);
		}
		
		if(netType != null) {
			map.put("netType", netType);
		}
		
		if(appVersion != null) {
			map.put("appVersion", appVersion);
		}
		
		if(sysVersion != null) {
			map.put("sysVersion", sysVersion);
		}
		
		if(sysType != null) {
			map.put("sysType", sysType);
		}
		
		if(operator != null) {
			map.put("operator", operator);
		}
		
		if(lat != null) {
			map.put("lat", lat);
		}
		
		if(lon != null) {
			map.put("lon", lon);
		}
		
		if(model != null) {
			map.put("model", model);
		}
		
		if(imsi != null) {
			map.put("imsi", imsi);
		}
		
		if(imei != null) {
			map.put("imei", imei);
		}
		
		return map;
	}
	
	@Override
	public String toString() {
		StringBuffer info = new StringBuffer();
		// Prints all thirteen fields, in an order different from the map's, and an unset field
		// shows as [null].
		info.append("clientId :[").append(clientId).append("]").append(" reportTime :[").append(reportTime)
		.append("]").append(" imei :[").append(imei).append("]").append(" imsi :[").append(imsi)
		.append("]").append(" model :[").append(model)
		.append("]").append(" lon :[").append(lon)
		.append("]").append(" lat :[").append(lat)
		.append("]").append(" operator :[").append(operator)
		.append("]").append(" sysType :[").append(sysType)
		.append("]").append(" sysVersion :[").append(sysVersion)
		.append("]").append(" appVersion :[").append(appVersion)
		.append("]").append(" netType :[").append(netType)
		.append("]").append(" channel :[").append(channel).append("]");
		return info.toString();
	}
}
