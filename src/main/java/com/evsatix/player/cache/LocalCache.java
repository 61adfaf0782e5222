package com.evsatix.player.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Last server answers kept by key (hot videos, splash, hot words, sites, hot users), shown before or instead of a
 * fresh load. Kept in the app's private storage, so they outlive the process.
 */
public class LocalCache {

    private final SharedPreferences store;

    private LocalCache(Context context) {
        store = context.getApplicationContext().getSharedPreferences("local_cache", Context.MODE_PRIVATE);
    }

    public static LocalCache getInstance(Context context) {
        return new LocalCache(context);
    }

    public void put(String key, String value) {
        store.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return store.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    public String getAsString(String key) {
        return get(key);
    }

    public void remove(String key) {
        store.edit().remove(key).commit();
    }
}
