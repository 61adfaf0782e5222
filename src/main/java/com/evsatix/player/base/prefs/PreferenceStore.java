package com.evsatix.player.base.prefs;

/**
 * Contract for key-value preferences grouped under a named store. Every call passes a store name
 * and a key. It offers typed writes, plain and defaulted typed reads, a presence check and
 * removal.
 */
public interface PreferenceStore {
    void putInt(String name, String key, int value);

    void putString(String name, String key, String value);

    void putBoolean(String name, String key, boolean value);

    int getInt(String name, String key);

    int getIntOrDefault(String name, String key, int defaultValue);

    String getStringOrDefault(String name, String key, String defaultValue);

    boolean getBooleanOrDefault(String name, String key, boolean defaultValue);

    boolean contains(String name, String key);

    String getString(String realname, String key);

    void remove(String playconfig, String deviceinfo);
}
