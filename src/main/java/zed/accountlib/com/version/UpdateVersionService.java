/*
 * Downloads an APK described by a VersionBean passed in the start Intent, on a background thread,
 * into the app's external cache directory, and broadcasts progress, success and failure.
 * onStartCommand reads the version and notification flag and starts a DownloadThread unless the
 * static isDownloading flag is already set. The thread streams the response body to the file,
 * keeping the bean's position and length as decimal strings, and calls reportProgress per chunk;
 * reportProgress throttles broadcasts to one per reportIntervalMillis. Subclasses supply the four
 * notification hooks, which run only when needNotification is true.
 */
package zed.accountlib.com.version;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import zed.accountlib.com.bean.VersionBean;

/**
 * 版本更新下载服务
 */
public abstract class UpdateVersionService extends Service {

    /**
     * Broadcast actions receivers filter on; success and failure carry a "data" string extra,
     * while downloading carries "schedule", "position", "length" and "rate".
     */
    public static final String ACTION_DOWNLOAD_FAILED = "zed_apk_download_failed";
    public static final String ACTION_DOWNLOAD_SUCCESS = "zed_apk_download_success";
    public static final String ACTION_DOWNLOADING = "zed_apk_downloading";
    public static final String EXTRA_IS_NEED_NOTI = "is_need_noti";
    public static final String EXTRA_VERSION = "version";
    /**
     * Static, so it is shared by every instance of any subclass; it keeps a second start from
     * launching another thread, and is cleared by reportFailure, reportSuccess, the thread's
     * finally block and onDestroy.
     */
    public static Boolean isDownloading = false;
    /**
     * Replaced on every start command and read by the download thread and the report methods, so a
     * start during a running download changes the bean the thread updates.
     */
    public VersionBean versionBean;
    private String apkPath = "";
    public Boolean needNotification = false;
    /**
     * Minimum gap between progress broadcasts, also used in whole seconds as the divisor of the
     * reported rate.
     */
    private long reportIntervalMillis = 1000;
    /**
     * Bytes read since the last broadcast; reset to zero after each one.
     */
    private long bytesSinceReport = 0l;
    private long lastReportTime = 0l;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            versionBean = (VersionBean) intent.getSerializableExtra(EXTRA_VERSION);
            needNotification = intent.getBooleanExtra(EXTRA_IS_NEED_NOTI, false);
            if (versionBean != null) {
                if (needNotification) {
                    showDownloadNotification();
                }
                if (!isDownloading) {
                    isDownloading = true;
                    DownloadThread downloadThread = new DownloadThread();
                    downloadThread.start();
                }
            } else {
                // With no version in the Intent, the isDownloading flag is cleared here and
                // nothing is downloaded.
                onDestroy();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDownloading = false;
    }

    public abstract void showDownloadNotification();

    public abstract void showProgressNotification(int percent, String receiveDataLen, String len, int currentRate);

    public abstract void showSuccessNotification(String reportMsg);

    public abstract void showFailureNotification();

    /**
     * A null message becomes an empty string so the "data" extra is never null; the stored record
     * is deleted by passing the bean's version id to deleteVersion before the broadcast.
     */
    public void reportFailure(String reportMsg) {
        if (reportMsg == null) {
            reportMsg = "";
        }
        VersionDatabaseHelper.deleteVersion(UpdateVersionService.this, versionBean.getVersionId());
        Intent reportIntent = new Intent();
        reportIntent.setAction(ACTION_DOWNLOAD_FAILED);
        reportIntent.putExtra("data", reportMsg);
        sendBroadcast(reportIntent);
        if (needNotification) {
            showFailureNotification();
        }
        isDownloading = false;
    }

    /**
     * Adds bytesRead on every call but broadcasts only when more than reportIntervalMillis has
     * passed since lastReportTime; with the default 1000 ms, 2048-byte chunks arriving over 1.2 s
     * produce one broadcast carrying all their bytes.
     */
    public void reportProgress(int percent, long bytesRead) {
        long now = System.currentTimeMillis();
        bytesSinceReport += bytesRead;

        if (now - lastReportTime > reportIntervalMillis) {
            Intent reportIntent = new Intent();
            reportIntent.setAction(ACTION_DOWNLOADING);
            reportIntent.putExtra("schedule", percent);
            reportIntent.putExtra("position", versionBean.getPosition());
            reportIntent.putExtra("length", versionBean.getLength());
            // Integer division of the interval into seconds: with 1000 ms the divisor is 1 and the
            // rate equals the bytes counted; with 2000 ms, 5000 bytes give a rate of 2500.
            reportIntent.putExtra("rate", (int) (bytesSinceReport / (reportIntervalMillis / 1000)));
            sendBroadcast(reportIntent);
            if (needNotification) {
                showProgressNotification(percent, versionBean.getPosition(), versionBean.getLength(), (int) (bytesSinceReport / (reportIntervalMillis / 1000)));
            }
            lastReportTime = now;
            bytesSinceReport = 0l;
        }
    }

    /**
     * The download thread passes the saved file's absolute path as the message; isDownloading
     * always ends false.
     */
    public void reportSuccess(String reportMsg) {
        Intent reportIntent = new Intent();
        reportIntent.setAction(ACTION_DOWNLOAD_SUCCESS);
        reportIntent.putExtra("data", reportMsg);
        sendBroadcast(reportIntent);
        if (needNotification) {
            isDownloading = true;
            showSuccessNotification(reportMsg);
        }
        isDownloading = false;
    }

    /**
     * 下载线程
     */
    public class DownloadThread extends Thread {
        /**
         * Runs one full download from byte zero; every outcome ends in reportSuccess or
         * reportFailure, and the finally block always clears isDownloading.
         */
        @Override
        public void run() {
            // Fixed file name, so each download replaces the previous APK.
            apkPath = getApplication().getExternalCacheDir().getPath() + File.separator + "Zillion.apk";

            HttpURLConnection connection = null;
            FileOutputStream fileOutputStream;

            try {
                //获取下载资源的连接
                connection = (HttpURLConnection) new URL(versionBean.getDownloadUrl()).openConnection();
                connection.setRequestMethod("GET");
                //记录版本下载的相对位置
                versionBean.setPosition(String.valueOf(0l));
                connection.connect();
                int responseCode = connection.getResponseCode();
                //响应码非206或200表示下载失败
                if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    //记录版本的相对大小
                    long totalLen = connection.getContentLength();
                    // getContentLength returns -1 when the server sends no length; the percent
                    // expressions then stay 0 through their greater-than-zero check.
                    versionBean.setLength(String.valueOf(totalLen));
                    //创建目标文件，不存在则创建，存在则覆盖
                    File file = new File(apkPath);
                    // Deleting first means the file always starts empty before writing.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    //记录最后上报时间
                    lastReportTime = System.currentTimeMillis();
                    //上报进度
                    reportProgress(Long.valueOf(versionBean.getLength()) > 0 ? (int) ((100 * Long.valueOf(versionBean.getPosition())) / Long.valueOf(versionBean.getLength())) : 0, 0);
                    // The zero-byte reportProgress call runs right after lastReportTime is set, so
                    // it broadcasts only if more than reportIntervalMillis elapses in between.
                    fileOutputStream = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[2048];
                    //循环进行文件下载
                    while (true) {
                        len = inputStream.read(buffer);
                        // read returns -1 at end of stream; otherwise the chunk is written and the
                        // percent is 100 * position / length, e.g. 2048 of 10000 bytes gives 20.
                        if (len != -1) {
                            //写入数据
                            fileOutputStream.write(buffer, 0, len);
                            //更改版本的相对位置
                            versionBean.setPosition(String.valueOf(Long.parseLong(versionBean.getPosition()) + len));
                            //上报进度和速率
                            reportProgress(Long.valueOf(versionBean.getLength()) > 0 ? (int) ((100 * Long.valueOf(versionBean.getPosition())) / Long.valueOf(versionBean.getLength())) : 0, len);
                        } else {
                            // The stream is flushed and closed only at end of stream, before
                            // success is reported.
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            break;
                        }
                    }
                    //上报下载成功状态
                    reportSuccess(file.getAbsolutePath());
                } else {
                    //上报下载失败状态
                    reportFailure("File download failed");
                }
            } catch (Exception e) {
                // Any exception, such as a malformed URL or an I/O error, is reported with its
                // toString as the message.
                reportFailure(e.toString());
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                isDownloading = false;
            }
        }
    }

    public long getReportIntervalMillis() {
        return reportIntervalMillis;
    }

    /**
     * Takes effect at the next reportProgress call, changing both the throttle check and the rate
     * divisor.
     */
    public void setReportIntervalMillis(long reportIntervalMillis) {
        this.reportIntervalMillis = reportIntervalMillis;
    }
}
