// Stand-in for Umeng push's UMessage (obfuscated C: E = extras, a() = raw JSON).
package com.umeng.message.b;

import org.json.JSONObject;

import java.util.Map;

public class C {
    public Map<String, String> E;
    private final JSONObject raw = new JSONObject();

    public JSONObject a() {
        return raw;
    }
}
