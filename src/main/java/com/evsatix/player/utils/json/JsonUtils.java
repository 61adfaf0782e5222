/*
 * Converts between JSON and objects. Parsing and toJson go through fastjson; toJsonWithAnnotation
 * uses a new Gson instance, which reads fields directly.
 */
package com.evsatix.player.utils.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;

/**
 * JSON of beans: fastjson (getters, setters, @JSONField), and Gson for field-only classes.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    /**
     * A TypeReference keeps generic type arguments, such as List<Bean>, that a Class object cannot
     * carry.
     */
    public static <T> T parseObject(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    public static String toJson(Object value) {
        return JSON.toJSONString(value);
    }

    public static String toJsonWithAnnotation(Object value) {
        // Gson serialises the object's fields, not its getters.
        return new Gson().toJson(value);
    }
}
