/*
 * Checks whether a permission is granted, and opens this app's details page in system settings,
 * where the user can grant permissions refused earlier.
 */
package com.evsatix.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Whether the app holds a permission, and the way to its settings page.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        // When no IPC call is being handled, checkCallingOrSelfPermission checks the app itself.
        // During such a call, the caller's grant is also accepted.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * checkPermission and isGranted are alternate names with the same result as hasPermission.
     */
    public static boolean checkPermission(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens this app's own details page instead of the application list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
