/*
 * Static accessors for one-time permission flags kept in the shared-preferences file
 * "first_premission_config", one boolean key per kind: write SD, camera, location, contacts, Wi-Fi
 * setting and app. Each getter defaults to false when its key is absent, so a flag reads false
 * until its setter stores true. All calls go through the application context rather than an
 * Activity.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.PlayerApplication;
import com.evsatix.player.utils.SharedPrefs;

public class FirstPermissionConfig {
    /**
     * Returns a boxed Boolean, as does the camera getter, while the location, contacts, Wi-Fi and
     * app getters return a primitive boolean.
     */
    public static Boolean getFirstWriteSdPermission() {
        return Boolean.valueOf(SharedPrefs.getBooleanOrDefault(PlayerApplication.getAppContext(), "first_premission_config", "first_write_sd_premission", false));
    }

    /**
     * The argument is unboxed, so passing null throws a NullPointerException before anything is
     * written; the same holds for every setter here.
     */
    public static void setFirstWriteSdPermission(Boolean bool) {
        SharedPrefs.putBoolean(PlayerApplication.getAppContext(), "first_premission_config", "first_write_sd_premission", bool.booleanValue());
    }

    public static Boolean getFirstCameraPermission() {
        return Boolean.valueOf(SharedPrefs.getBooleanOrDefault(PlayerApplication.getAppContext(), "first_premission_config", "first_camera_premission", false));
    }

    public static void setFirstCameraPermission(Boolean bool) {
        SharedPrefs.putBoolean(PlayerApplication.getAppContext(), "first_premission_config", "first_camera_premission", bool.booleanValue());
    }

    /**
     * Getter and setter for each flag must use the same file and key strings, or the getter keeps
     * returning its false default.
     */
    public static void setFirstLocationPermission(Boolean bool) {
        SharedPrefs.putBoolean(PlayerApplication.getAppContext(), "first_premission_config", "first_location_premission", bool.booleanValue());
    }

    public static boolean getFirstLocationPermission() {
        return SharedPrefs.getBooleanOrDefault(PlayerApplication.getAppContext(), "first_premission_config", "first_location_premission", false);
    }

    public static void setFirstContactsPermission(Boolean bool) {
        SharedPrefs.putBoolean(PlayerApplication.getAppContext(), "first_premission_config", "first_contacts_premission", bool.booleanValue());
    }

    public static boolean getFirstContactsPermission() {
        return SharedPrefs.getBooleanOrDefault(PlayerApplication.getAppContext(), "first_premission_config", "first_contacts_premission", false);
    }

    public static void setFirstWifiSettingPermission(Boolean bool) {
        SharedPrefs.putBoolean(PlayerApplication.getAppContext(), "first_premission_config", "first_wifi_setting_premission", bool.booleanValue());
    }

    public static boolean getFirstWifiSettingPermission() {
        return SharedPrefs.getBooleanOrDefault(PlayerApplication.getAppContext(), "first_premission_config", "first_wifi_setting_premission", false);
    }

    public static void setFirstAppPermission(Boolean bool) {
        SharedPrefs.putBoolean(PlayerApplication.getAppContext(), "first_premission_config", "first_app_premission", bool.booleanValue());
    }

    public static boolean getFirstAppPermission() {
        return SharedPrefs.getBooleanOrDefault(PlayerApplication.getAppContext(), "first_premission_config", "first_app_premission", false);
    }
}
