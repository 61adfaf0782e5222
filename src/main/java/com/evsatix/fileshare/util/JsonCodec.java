/*
 * Thin wrappers over fastjson's static JSON methods that serialize objects and parse JSON into a
 * class, a generic TypeReference or a list.
 */
package com.evsatix.fileshare.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

public class JsonCodec {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * A TypeReference keeps generic type arguments, such as a list's element type, that a plain
     * Class cannot carry.
     */
    public static <T> T fromJson(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
