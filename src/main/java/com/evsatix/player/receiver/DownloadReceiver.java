/*
 * Reacts to a custom download-complete broadcast. When the file path extra names an existing entry
 * that is not a directory, it opens the system package installer on that file through a file URI.
 * The static installApk helper can also be called directly; it repeats the checks and reports
 * whether it started the installer.
 */
package com.evsatix.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {

    public static final String ACTION_DOWNLOAD_COMPLETE = "android.intent.action.ZED_DOWNLOAD_COMPLETE";
    public static final String EXTRA_FILE_PATH = "file_path";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action delivered to this receiver is ignored.
        if (ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            String path = intent.getStringExtra(EXTRA_FILE_PATH);
            if (!TextUtils.isEmpty(path) &&
                    new File(path).exists() &&
                    !new File(path).isDirectory()) {
                installApk(context, path);
            }
        }
    }

    /**
     * Opens the package installer for the APK at the given path.
     *
     * @return true if the installer was started, false if the file is missing or empty
     */
    public static boolean installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        if (null != file && file.length() > 0 &&
                file.exists() && file.isFile()) {
            intent.setDataAndType(Uri.parse("file://" + filePath),
                    "application/vnd.android.package-archive");
            // A receiver's context has no activity task, so starting an activity from it needs the
            // new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }
}
