/*
 * Collects string key/value pairs in insertion order, turning booleans and numbers into strings by
 * concatenation, and renders them as JSON through JsonCodec.toJson.
 */
package com.evsatix.fileshare.protocol.v2;

import android.text.TextUtils;

import com.evsatix.fileshare.util.JsonCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProtocolParams {

	private Map<String, String> params = new LinkedHashMap<String, String>();

	public ProtocolParams() {
		super();
	}

	public void put(String key, String value) {
		// Null or empty keys are dropped without error; a repeated key overwrites its value but
		// keeps its first position, as LinkedHashMap does.
		if (!TextUtils.isEmpty(key)) {
			params.put(key, value);
		}
	}

	public void put(String key, boolean value) {
		// Example: true becomes "true", and 3.5f becomes "3.5".
		put(key, "" + value);
	}

	public void put(String key, int value) {
		put(key, "" + value);
	}

	public void put(String key, float value) {
		put(key, "" + value);
	}

	public void put(String key, long value) {
		put(key, "" + value);
	}

	public void put(Map<String, String> params) {
		if (params == null) {
			return;
		}
		for (String key : params.keySet()) {
			put(key, params.get(key));
		}
	}

	public String toJson() {
		return JsonCodec.toJson(params);
	}

	/**
	 * Returns the live map, so a caller's changes show up in later toJson() calls.
	 */
	public Map<String, String> getParams() {
		return params;
	}
}
