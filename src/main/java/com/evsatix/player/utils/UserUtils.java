/*
 * Reads the signed-in user's id from the "config" preferences. Sign-out removes the id and stores
 * is_loggined as false.
 */
package com.evsatix.player.utils;

import android.content.Context;

import com.evsatix.common.util.PreferenceUtils;

/**
 * The signed-in user kept in the "config" preferences.
 */
public class UserUtils {

    public static String getUserId(Context context) {
        return PreferenceUtils.getString(context, "config", "user_id");
    }

    public static void clearUserInfo(Context context) {
        PreferenceUtils.remove(context, "config", "user_id");
        PreferenceUtils.putBoolean(context, "config", "is_loggined", false);
    }
}
