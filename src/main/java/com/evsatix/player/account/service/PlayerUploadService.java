/*
 * Supplies the notification UI and the install step for UpdateVersionService's download of a new
 * app version. showDownloadNotification creates the notification and manager, and the progress,
 * failure and success methods then rewrite that same notification under id 0. onCreate registers
 * an UpdateReceiver for the finish and failed actions, and onDestroy unregisters it. Tapping the
 * finished notification broadcasts the finish action with the file path, so the receiver opens the
 * installer. Tapping the failed one broadcasts the failed action, so the receiver starts the
 * download again. reportSuccess also opens the installer directly.
 */
package com.evsatix.player.account.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;

import java.io.File;
import java.text.DecimalFormat;

import zed.accountlib.com.version.UpdateVersionService;

public class PlayerUploadService extends UpdateVersionService {
    /**
     * Both actions are registered in onCreate and matched by UpdateReceiver.
     */
    public static final String UPDATE_FINISH_ACTION = "player_update_finish";
    public static final String UPDATE_FAILED_ACTION = "player_update_failed";
    /**
     * Both fields stay null until showDownloadNotification runs; the other show methods use
     * notification directly.
     */
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Built at field initialization with a reference to this service, so the receiver can call
     * back into it.
     */
    private BroadcastReceiver receiver = new UpdateReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(UPDATE_FINISH_ACTION);
        filter.addAction(UPDATE_FAILED_ACTION);
        // Registration lasts for the service's lifetime, so taps on the notification reach the
        // receiver only while the service exists.
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onCreate having run.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void showProgressNotification(int progress, String progressSize, String totalSize, int speed) {
        // Sizes arrive as text and are parsed with Long.parseLong, so a non-numeric string throws
        // NumberFormatException. For example, progress 1536, total 2097152 and speed 512 give
        // 1.5KB/2.0MB   512.0B/s.
        notification.contentView.setTextViewText(R.id.des, formatSize(Long.valueOf(Long.parseLong(progressSize))) + "/" + formatSize(Long.valueOf(Long.parseLong(totalSize))) + "   " + formatSize(Long.valueOf(speed)) + "/s");
        // The maximum of 100 means progress is read as a percentage.
        notification.contentView.setProgressBar(R.id.schedule, 100, progress, false);
        Intent cancel_intent = new Intent();
        cancel_intent.setAction("zed_player_wuxiaodeaction");
        // This action is not one of the two registered in onCreate, so UpdateReceiver does not
        // react to this tap.
        PendingIntent pending_intent = PendingIntent.getBroadcast(this, 0, cancel_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentView.setOnClickPendingIntent(R.id.ll_content, pending_intent);
        // The guard only covers the manager; notification itself is dereferenced above without a
        // check.
        if (notificationManager != null)
            notificationManager.notify(0, notification);
    }

    @Override
    public void showDownloadNotification() {
        // This must run before any other show method, since it creates the notification they
        // modify.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.mipmap.ic_launcher;
        notification.tickerText = getResources().getText(R.string.app_name);
        // The notification uses a custom layout whose views the other methods update by id.
        notification.contentView = new RemoteViews(getPackageName(), R.layout.view_player_update);
        notification.contentView.setTextViewText(R.id.name, getResources().getText(R.string.app_name));
        notification.contentView.setImageViewResource(R.id.icon, R.mipmap.ic_launcher);

        Intent cancel_intent = new Intent();
        cancel_intent.setAction("zed_player_wuxiaodeaction");
        PendingIntent pending_intent = PendingIntent.getBroadcast(this, 0, cancel_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentView.setOnClickPendingIntent(R.id.ll_content, pending_intent);
        if (notificationManager != null)
            notificationManager.notify(0, notification);
    }

    @Override
    public void showFailureNotification() {
        // The progress bar drops back to 0 when the download fails.
        notification.contentView.setTextViewText(R.id.des, getString(R.string.version_update_error));
        notification.contentView.setProgressBar(R.id.schedule, 100, 0, false);

        // 点击通知重新下载
        Intent intent = new Intent();
        // A tap broadcasts the failed action, which UpdateReceiver treats as a request to download
        // again.
        intent.setAction(UPDATE_FAILED_ACTION);
        // With request code 0 and FLAG_UPDATE_CURRENT, a PendingIntent matching this intent is
        // reused and refreshed, not duplicated.
        PendingIntent pending_intent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentView.setOnClickPendingIntent(R.id.ll_content, pending_intent);
        if (notificationManager != null)
            notificationManager.notify(0, notification);
    }

    @Override
    public void showSuccessNotification(String path) {
        notification.contentView.setTextViewText(R.id.des, getString(R.string.version_update_finish));
        notification.contentView.setProgressBar(R.id.schedule, 100, 100, false);
        Intent intent = new Intent();
        intent.setAction(UPDATE_FINISH_ACTION);
        // The receiver reads the file path back from this extra.
        intent.putExtra("path", path);
        PendingIntent pending_intent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentView.setOnClickPendingIntent(R.id.ll_content, pending_intent);

        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri fileUri;
        // From API 24 on, file Uris handed to other apps raise FileUriExposedException, so newer
        // versions use a FileProvider content Uri with a read grant.
        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(new File(path));
        } else {
            fileUri = FileProvider.getUriForFile(getApplication(), PlayerApplication.getInstance().getPackageName() + ".fileprovider", new File(path));
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // This PendingIntent becomes the tap action for the whole notification. The layout's
        // content area keeps its own broadcast action.
        PendingIntent pintent = PendingIntent.getActivity(this, 0, i, 0);
        notification.contentIntent = pintent;
        if (notificationManager != null)
            notificationManager.notify(0, notification);
    }

    @Override
    public void reportSuccess(String path) {
        super.reportSuccess(path);
        // Once the base class has handled the report, the installer opens at once, without waiting
        // for a tap.
        openApk(path);
    }

    @Override
    public void reportFailure(String path) {
        super.reportFailure(path);
    }

    /**
     * 格式化字节大小
     */
    public String formatSize(Long size) {
        // The pattern #.0 always prints one decimal digit. For example, 1536 bytes give 1.5KB and
        // 5368709120 bytes give 5.0GB.
        DecimalFormat df = new DecimalFormat("#.0");
        String result = "";
        // Zero gets its own case because #.0 would print 0 as .0.
        if (size == 0) {
            result = "0B";
        } else if (size < 1024) {
            result = df.format((double) size) + "B";
        } else if (size < 1048576) {
            result = df.format((double) size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            result = df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            result = df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
        return result;
    }

    /**
     * Called from reportSuccess and from UpdateReceiver when the finished notification is tapped.
     */
    final void openApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri;
        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(new File(path));
            // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK; both branches set
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // The authority is the package name plus .fileprovider, so a matching provider must be
            // declared for this path.
            fileUri = FileProvider.getUriForFile(getApplication(), PlayerApplication.getInstance().getPackageName() + ".fileprovider", new File(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public static Uri getImageUri(Context context, File image) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{image.getAbsolutePath()}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The id column is looked up by name, not by position.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (image.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


}
