/*
 * Reports whether the app holds a runtime permission, by comparing ContextCompat's check result
 * with PERMISSION_GRANTED.
 */
package com.evsatix.fileshare.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
