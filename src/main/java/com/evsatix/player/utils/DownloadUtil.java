/*
 * Static helpers and one shared singleton that start HTTP downloads, check space, network, storage
 * and permissions, remove tasks with their files, and report progress. addTask fixes a unique
 * destination name, path and path type (plain file or storage-access tree), then startDownload
 * hands the task to DownloadManager2 with the single shared listener. Progress reports arrive
 * through sendProgressBroadcast, which sums totals over all tasks, updates one throttled
 * status-bar notification (id 100) and broadcasts a TaskInfoEntity. Tasks still running when
 * removeTasks is called are paused and recorded in the static taskMap so that removeTask can later
 * delete their temporary files. Notification objects, the notify flag and the throttle clock are
 * instance state, so callers go through getInstance to share them.
 */
package com.evsatix.player.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.support.v4.provider.DocumentFile;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.downloader.core.DownloadInfoManager;
import com.evsatix.downloader.core.DownloadListener;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.core.DownloadStatus;
import com.evsatix.downloader.entity.DownloadInfo;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.downloader.util.DocumentUtil;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.StoragePaths;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.entity.CacheVideoEntity;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class DownloadUtil {


  /**
   * Created lazily by getInstance on first use and then reused, so notification state and the
   * throttle clock are shared by every caller of getInstance.
   */
  private static DownloadUtil instance;
  private static String tag = "DownLoadUtil";
  /**
   * Captured once when the instance is built; every instance method that needs resources,
   * broadcasts or preferences uses this context.
   */
  Context context = AppHelper.getContext();
  /**
   * Built lazily by showProgressNotification or showCompletedNotification; cancelNotification and
   * disableNotifications do nothing while it is still null.
   */
  private NotificationManager notificationManager;
  private NotificationCompat.Builder notificationBuilder;
  /**
   * The progress notification is built once and then updated in place, so the title, icon and
   * click target set on the first build stay for later updates.
   */
  private Notification notification;
  /**
   * Framework view ids for the title and text, looked up once when the progress notification is
   * first built; -1 until then.
   */
  private int titleId = -1;
  private int textId = -1;
  /**
   * Cleared by disableNotifications; nothing in this class sets it back to true, so later notify
   * calls are skipped on this instance.
   */
  private boolean notifyEnabled = true;
  /**
   * Suffix of the partial file during download; the unique-name checks look for name plus this
   * suffix, matching what getTempPath produces.
   */
  private String tempSuffix = ".temp";
  /**
   * 消息通知
   */
  DownloadListener listener = new ProgressListener(this);
  /**
   * Time of the last progress notification in milliseconds; with notifyInterval it limits
   * status-bar updates to at most one per 1000 ms.
   */
  private long lastNotifyTime = 0;
  private long notifyInterval = 1000;

  public DownloadUtil() {
  }

  /**
   * No locking, so the instance is assumed to be requested from a single thread.
   */
  public static DownloadUtil getInstance() {
    if (instance == null) {
      instance = new DownloadUtil();
    }
    return instance;
  }

  /**
   * Compares the requested byte count with SafUtils free space and shows a long toast only when
   * the size is larger; equal size counts as enough.
   */
  public static boolean hasEnoughSpace(long size) {
    boolean enough = true;
    Context mContext = AppHelper.getContext();
    if (size > SafUtils.getFreeSpace()) {
      enough = false;
      Toast.makeText(mContext, mContext.getString(R.string.download_space_not_free),
          Toast.LENGTH_LONG).show();
    }
    return enough;
  }

  /**
   * Returns false and shows the message for error code 1111 when no network of any kind is
   * connected.
   */
  public static boolean checkNetwork() {
    boolean network = true;
    Context mContext = AppHelper.getContext();
    if (!NetworkUtils.isAnyNetworkConnected(mContext)) {
      network = false;
      Toast.makeText(mContext, ErrorCodeConfig.getErrorMessage(1111),
          Toast.LENGTH_SHORT).show();
    }
    return network;
  }

  /**
   * 检测存储卡是否存在
   */
  public static boolean checkExternalStorage(int downloadType) {
    boolean enable = false;
    Context mContext = AppHelper.getContext();
    if (downloadType == DownloadStatus.TYPE_DOCUMENT) {//存储在外部存储
      String path = SafUtils.getExternalSdPath();
      enable = StringUtils.isNotEmpty(path) && new File(path).exists();
    } else {//存储在内部
      enable = true;
    }
    if (!enable) {
      Toast.makeText(mContext,
          mContext.getString(R.string.download_external_not_exits),
          Toast.LENGTH_LONG).show();
    }
    return enable;
  }

  /**
   * 检测添加任务参数
   */
  public void addTask(DownloadParamsEntity params, int operate) {
    try {
      String url = params.getDownloadUrl();
      long size = params.getFileSize();
      if (operate == 0) {
        if (!NetworkUtils.isAnyNetworkConnected(context)) {
          Toast.makeText(context, ErrorCodeConfig.getErrorMessage(1111),
              Toast.LENGTH_SHORT).show();
          return;
        }
        // The stored file size is multiplied by 1024 before the space check, so a value of 2048 is
        // checked as 2,097,152 bytes.
        size = params.getFileSize() * 1024;
        // 拆分文件后缀
        if (url.lastIndexOf(".") == -1) {
          // A URL with no dot anywhere is rejected before a name is derived from it.
          Toast.makeText(context, context.getString(R.string.download_create_task_fail),
              Toast.LENGTH_LONG).show();
          return;
        }
        //文件名,带后缀
        String name = params.getDestFileName();
        if (StringUtils.isEmpty(name)) {
          name = url.substring(url.lastIndexOf("/") + 1, url.length());
          params.setDestFileName(name);
        }
        //检测文件大小
        if (!hasEnoughSpace(size)) {
          return;
        }
        String localFile = "";
        int pathType = DownloadStatus.TYPE_FILE;
        String dir =
            SafUtils.getRootPath(context) + File.separator + StoragePaths.downloadRelativeDir;
        // Internal storage gets a unique plain-file path; otherwise, on API 19 and above, the name
        // is made unique inside the granted tree and the path type becomes document.
        if (SafUtils.isInternalStorage(context)) {//使用下载目录（内置sd卡）
          localFile = getUniquePath(dir, name, params);
        } else {//外置sd卡，指定路径
          try {
            if (Build.VERSION.SDK_INT >= 19) {
              String uriTree = SafUtils.getTreeUri(context);
              pathType = DownloadStatus.TYPE_DOCUMENT;
              name = getUniqueDocumentName(uriTree, name, params);
              // Below API 19 this branch is skipped, leaving localFile empty and the path type as
              // plain file; an exception here leaves the same defaults.
              localFile = dir + File.separator + name;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // The tree URI is stored even for internal storage, and operate values other than 0 read
        // it back to re-take permission.
        params.setPathUri(SafUtils.getTreeUri(context));//pathUri uriSdPath uriTree
        params.setLocalPath(localFile);
        params.setDownloadPathType(pathType);
      }
      /**申请外部存储权限**/
      if (operate != 0) {//非添加新任务，比如删除重建和多个延时重建
        // Only document-type tasks depend on the tree grant, so only they re-take the persistable
        // read and write permission before the download restarts.
        if (params.getDownloadPathType() != DownloadStatus.TYPE_FILE) {
          if (Build.VERSION.SDK_INT >= 19) {
            Uri uri = Uri.parse(params.getPathUri());
            if (uri != null) {
              DocumentFile tree = DocumentFile.fromTreeUri(context, uri);
              if (tree != null) {
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
              }
            }
          }
        }
      }
      // Runs for both new and rebuilt tasks; only new tasks get the success toast afterwards.
      startDownload(params);
      if (operate == 0) {
        Toast.makeText(context, context.getString(R.string.download_create_task_success),
            Toast.LENGTH_LONG).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 开始下载
   */
  private void startDownload(DownloadParamsEntity params) {
    // Builds the task from the params and starts it; exceptions are printed and swallowed, so
    // addTask still shows its success toast if this fails.
    try {
      Log.i(tag, params.toString());
      String destFileName = params.getDestFileName();
      String localPath = params.getLocalPath();
      String fileId = params.getFileId();
      int pathType = params.getDownloadPathType();
      String destFileId = params.getDestFileId();
      String thumbnailUrl = params.getThumbnailUrl();
      String downloadUrl = params.getDownloadUrl();
      String pathUri = params.getPathUri();//对应外置sd卡
      // The task name and its tag are both the destination file name, and isInQueue is later
      // queried with that same name by the unique-name methods.
      DownloadManager2.getInstance().newTask(destFileName)
          .setPath(localPath)
          .setConnectTimeout(1000)//链接超时
          .setReadTimeout(500)//读取超时
          .setTag((Object) destFileName)
          .setProgressInterval(1000)
          .setOverwrite(true)
          .setFileId(fileId)
          .setRetryCount(3)
          .setDestFileId(destFileId)
          .setReadTimeout(500)
          .setPathUri(pathUri)
          .setUrl(downloadUrl)
          .setThumbnailUrl(thumbnailUrl)
          .setPathType(pathType)
          .setListener(listener)
          .start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 获取非重复路径
   */
  private String getUniquePath(String dir, String name,
      DownloadParamsEntity params) {
    String localPath;
    // Directory and name are joined with no separator added here.
    localPath = dir + name;
    File file = new File(localPath);
    String tempLocalPath = localPath + tempSuffix;
    File tempFile = new File(tempLocalPath);
    // Uses the name currently held in params, which each recursion step updates before the next
    // check.
    boolean queue = DownloadManager2.getInstance().isInQueue(params.getDestFileName());
    if (file.exists() || tempFile.exists() || queue) {//已存在新建一个副本
      int lastStr = name.lastIndexOf(".");
      String newFileName = name.substring(0, lastStr) + "(1)"
          + name.substring(lastStr, name.length());
      params.setDestFileName(newFileName);
      localPath = getUniquePath(dir, newFileName, params);
    }
    return localPath;
  }

  /**
   * 获取外置sd卡非重复文件名
   */
  private String getUniqueDocumentName(String treeUri, String filename,
      DownloadParamsEntity params) {
    int lastStr;
    String localPath;
    DocumentFile mRootFile = DocumentUtil.getDocumentFile(treeUri);
    localPath = filename;
    DocumentFile file = mRootFile.findFile(filename);
    DocumentFile tempFile = mRootFile.findFile(filename + tempSuffix);
    boolean queue = DownloadManager2.getInstance().isInQueue(params.getDestFileName());
    if (file != null || tempFile != null || queue) {
      lastStr = filename.lastIndexOf(".");
      String newFileName = filename.substring(0, lastStr) + "(1)"
          + filename.substring(lastStr, filename.length());
      params.setDestFileName(newFileName);
      localPath = getUniqueDocumentName(treeUri, newFileName, params);
    }
    return localPath;
  }

  /**
   * 处理连接错误
   */
  int handleConnectionError(String error, int taskId) {
    int errorCode = 0;
    if (error.contains("Connection timed out") || error
        .contains("No address associated with hostname")) {//超时
      NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(context);
      if (type == NetworkUtils.NetworkType.NET_NO) {
        if (NetworkUtils.isMobileDataEnabled()) {
          errorCode = DownloadStatus.ERROR_MOBILE_NETWORK;
        } else {//无网络
          errorCode = DownloadStatus.ERROR_NO_NETWORK;
        }
        // The chosen code is also stored on the task in DownloadManager2, so later status reads
        // carry it.
        DownloadManager2.getInstance().setErrorCode(taskId, errorCode);
      } else if (type == NetworkUtils.NetworkType.NET_MOBILE) {
        errorCode = DownloadStatus.ERROR_MOBILE_NETWORK;
        DownloadManager2.getInstance().setErrorCode(taskId, errorCode);
      } else if (type == NetworkUtils.NetworkType.NET_WIFI && NetworkUtils.isMobileDataEnabled()) {
        errorCode = DownloadStatus.ERROR_NO_NETWORK;
        DownloadManager2.getInstance().setErrorCode(taskId, errorCode);
      }
    }
    return errorCode;
  }

  /**
   * 扫描添加到媒体数据库
   */
  void scanMediaFile(DownloadInfo info) {
    String path = info.getPath();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {//如果所需级别API高于当前的API级别则执行后面代码
      context.sendBroadcast(
          new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + path)));
    } else {
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      Uri uri;
      if (info.getPathType() == DownloadStatus.TYPE_FILE) {
        uri = Uri.fromFile(new File(path));
      } else {//外置sd卡
        String p = SafUtils.getExternalSdPath();
        uri = Uri.fromFile(new File(p));
      }
      intent.setData(uri);
      context.sendBroadcast(intent);
    }
  }


  /**
   * 发送进度广播
   */
  void sendProgressBroadcast(DownloadInfo info, long total, long doneBytes, byte state,
      int kilo) {
    DownloadInfo[] infos = DownloadInfoManager.getInstance().getAll();
    long eta = 0;
    long speed = 0;
    int seeds = 0;
    int peers = 0;
    for (DownloadInfo info1 : infos) {
      if (info1.getStatus() == 3) {//下载中
        seeds = seeds + 1;
        eta = eta + info1.getSpeed() * 1024;//速度
      } else if (info1.getStatus() == -2) {//停止下载
        peers = peers + 1;
      }
    }
    //状态栏显示
    if (seeds > 0) {
      // Average per running task; e.g. speeds of 100 and 300 give eta 409,600 and speed 204,800,
      // while the notification shows formatSize(409600) = "400.0 KB/S".
      speed = eta / seeds;//平均速度
      String speedStr = formatSize(eta, false) + "/S";
      String downloading =
          String.format(context.getString(R.string.notify_downloading_count), seeds);
      String text =
          String.format(context.getString(R.string.notify_downloading_speed), speedStr);
      if (isNotificationEnabled()) {
        long currentTime = System.currentTimeMillis();
        // Throttles status-bar updates; calls within notifyInterval of the last shown update
        // change nothing in the notification.
        if (currentTime - lastNotifyTime >= notifyInterval) {
          showProgressNotification(downloading, text);
          lastNotifyTime = currentTime;
        }
      } else {
        // When the user preference disables notifications, any visible progress notification is
        // removed instead of updated.
        cancelNotification(100);
      }
    } else {//取消所有下载，全部完成
      cancelNotification(100);
    }
    //送广播
    TaskInfoEntity ts = new TaskInfoEntity();
    ts.setSize(total);
    ts.setDownloaded(doneBytes);
    ts.setPriority(info.getSpeed());
    ts.setState(state);
    ts.setUri(info.getPath());
    ts.setType(info.getId());
    ts.setSpeed(speed);
    ts.setSeeds(seeds);
    ts.setEta(eta);
    if (state == -1) {
      ts.setMaxConnections(kilo);//错误码
    }
    ts.setMaxPeers(peers);
    // Remaining time in ms is bytes left / 1024 / speed * 1000 with integer division; e.g.
    // 5,242,880 bytes left at speed 512 gives 5120 / 512 * 1000 = 10,000 ms. Zero speed skips it,
    // avoiding division by zero.
    if (info.getSpeed() > 0) {//剩余时间
      String duration = DurationUtil.formatDuration((total - doneBytes) / 1024
          / info.getSpeed() * 1000, AppHelper.getContext());
      ts.setName(duration);
    }
    Intent intent = new Intent();
    intent.putExtra("data", ts);
    intent.setAction("HTTP_UPDATE_PROGRESS");
    context.sendBroadcast(intent);
    // A completed task (state -3) gets a second broadcast on the completed action as well as the
    // progress one.
    if (state == -3) {//下载完成
      Intent intent1 = new Intent();
      intent1.putExtra("data", ts);
      intent1.setAction("HTTP_UPDATE_COMPLETED");
      context.sendBroadcast(intent1);
    }
  }

  /**
   * 获取全局信息
   */
  public static TaskInfoEntity getStatistics() {
    DownloadInfo[] infos = DownloadInfoManager.getInstance().getAll();
    int seeds = 0;
    int peers = 0;
    long eta = 0;//下载速度
    for (DownloadInfo info1 : infos) {
      if (info1.getStatus() == 3) {//下载中
        seeds = seeds + 1;
        eta = eta + info1.getSpeed() * 1024;//速度
      } else if (info1.getStatus() == -2) {//停止下载
        peers = peers + 1;
      }
    }
    TaskInfoEntity ei = new TaskInfoEntity();
    ei.setEta(eta);
    ei.setSeeds(seeds);
    ei.setMaxPeers(peers);
    ei.setDownloadCount(DownloadManager2.getInstance().getFinishedTasks().size());
    return ei;
  }

  /**
   * 取消下载通知
   */
  private void cancelNotification(int notifyId) {
    if (notificationManager != null) {
      notificationManager.cancel(notifyId);
    }
  }

  /**
   * 任务下载通知
   */
  public void showProgressNotification(String title, String text) {
    int iconSmall = R.mipmap.icon_play;
    if (notificationManager == null) {
      notificationManager = (NotificationManager) context
          .getSystemService(Context.NOTIFICATION_SERVICE);
    }
    if (notificationBuilder == null) {
      // The "notice" extra is 0 here and 1 for completed notifications, letting the activity tell
      // the two apart; request codes 1 and 2 also keep the two PendingIntents separate.
      Intent intent = new Intent(context, DownLoadMainActivity.class);//主页面从头运行
      intent.putExtra("notice", 0);
      notificationBuilder = new NotificationCompat.Builder(context);
      notificationBuilder.setLargeIcon(BitmapFactory
          .decodeResource(context.getResources(), R.mipmap.ic_launcher))//横条显示的图片
          .setSmallIcon(iconSmall)//小图标
          .setWhen(System.currentTimeMillis())//通知产生的时间戳，会在通知信息里显示
          .setPriority(Notification.PRIORITY_MIN)//设置该通知优先级MAX,max，max较前，min较后
          .setAutoCancel(true)//设置这个标志，当用户单击面板就可以让通知将自动取消
          .setContentInfo(AppContext.getContext().getString(R.string.share_notify_detail))
          .setOngoing(false)//通知放置在正在运行
          .setContentIntent(PendingIntent
              .getActivity(context, 1, intent,
                  PendingIntent.FLAG_UPDATE_CURRENT));//点击跳转
    }
    if (notification == null) {
      notification = notificationBuilder.build();
      /**
       *设置隐藏下拉显示右侧图标
       **/
      if (Build.VERSION.SDK_INT >= 21) {
        // getIdentifier returns 0 when the framework has no view of that name, so hiding is
        // skipped on such systems.
        int rightIconId = context.getResources()
            .getIdentifier("right_icon", "id",
                android.R.class.getPackage().getName());
        if (rightIconId != 0) {
          if (notification.contentView != null) {
            notification.contentView.setViewVisibility(rightIconId, View.INVISIBLE);
          }
          if (notification.headsUpContentView != null) {
            notification.headsUpContentView.setViewVisibility(rightIconId, View.INVISIBLE);
          }
          if (notification.bigContentView != null) {
            notification.bigContentView.setViewVisibility(rightIconId, View.INVISIBLE);
          }
        }
      }
      // Framework title and text view ids are needed to update the existing remote views in place
      // on later calls.
      titleId = context.getResources()
          .getIdentifier("title", "id", android.R.class.getPackage().getName());
      textId = context.getResources()
          .getIdentifier("text", "id", android.R.class.getPackage().getName());
    }
    if (notification.contentView != null) {
      notification.contentView.setTextViewText(titleId, title);
      notification.contentView.setTextViewText(textId, text);
    } else {
      notification = notificationBuilder.setContentTitle(title).setContentText(text).build();
    }
    if (notificationManager != null && notifyEnabled) {
      notificationManager.notify(100, notification);
    }
  }

  /**
   * 关闭通知栏下载提醒
   **/
  public void disableNotifications() {
    notifyEnabled = false;
    if (notificationManager != null) {
      notificationManager.cancelAll();
    }
  }

  /**
   * 任务完成通知
   **/
  public void showCompletedNotification(int notifyId, String title, String text) {
    Intent intent = new Intent(context, DownLoadMainActivity.class);//主页面
    intent.putExtra("notice", 1);
    Context mContext = AppHelper.getContext();
    Notification finishNotification =
        new NotificationCompat.Builder(mContext)
            .setLargeIcon(BitmapFactory
                .decodeResource(mContext.getResources(), R.mipmap.ic_launcher))//横条显示的图片
            .setSmallIcon(R.mipmap.icon_play)//小图标
            .setTicker(mContext.getString(R.string.download_completed))
            .setContentTitle(title)//内容标题
            .setContentText(mContext.getString(R.string.notify_downloading_play))
            .setWhen(System.currentTimeMillis())//通知产生的时间戳，会在通知信息里显示
            .setPriority(2)
            .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
            .setOngoing(false)//通知放置在正在运行
            .setContentIntent(PendingIntent
                .getActivity(mContext, 2, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT))//点击跳转
            .build();
      /*
       *设置隐藏下拉显示右侧图标
       */
    if (Build.VERSION.SDK_INT >= 21) {
      int rightIconId = mContext.getResources()
          .getIdentifier("right_icon", "id",
              android.R.class.getPackage().getName());
      if (rightIconId != 0) {
        if (finishNotification.contentView != null) {
          finishNotification.contentView. setViewVisibility(rightIconId, View.INVISIBLE);
        }
        if (finishNotification.headsUpContentView != null) {
          finishNotification.headsUpContentView.setViewVisibility(rightIconId, View.INVISIBLE);
        }
        if (finishNotification.bigContentView != null) {
          finishNotification.bigContentView.setViewVisibility(rightIconId, View.INVISIBLE);
        }
      }
    }
    if (notificationManager == null) {
      notificationManager = (NotificationManager) mContext
          .getSystemService(Context.NOTIFICATION_SERVICE);
    }
    if (notificationManager != null && notifyEnabled) {
      notificationManager.notify(notifyId, finishNotification);
    }
  }

  /**
   * 任务是否存在
   */
  public static boolean isTaskExist(String url, boolean showTip) {
    Context mContext = AppHelper.getContext();
    boolean taskExist = false;
    try {
      taskExist = DownloadManager2.getInstance().hasTask(url);
      if (taskExist && showTip) {
        Toast.makeText(mContext, mContext.getString(R.string.download__task_exist),
            Toast.LENGTH_LONG).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return taskExist;
  }

  /**
   * 获得下载列表中的 数据
   */
  public static DownloadTask getTaskInfo(String url) {
    DownloadTask task = null;
    try {
      task = DownloadManager2.getInstance().getTask(url);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return task;
  }

  /**
   * 保存路径所在目录是否可用
   */
  public static boolean isPathAvailable(String localPath) {
    File dir = new File(localPath).getParentFile();
    boolean available = dir != null && (dir.isDirectory() || dir.mkdirs());
    if (!available) {
      Context mContext = AppHelper.getContext();
      Toast.makeText(mContext, mContext.getString(R.string.download_external_not_exits),
          Toast.LENGTH_LONG).show();
    }
    return available;
  }

  /**
   * 存储卡是否已挂载
   */
  public static boolean isStorageReady() {
    boolean ready = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    if (!ready) {
      Context mContext = AppHelper.getContext();
      Toast.makeText(mContext, mContext.getString(R.string.download_external_not_exits),
          Toast.LENGTH_LONG).show();
    }
    return ready;
  }

  //播放单个任务
  public static void playTask(Context mContext, DownloadTask task) {
    playFile(mContext, task.getPath());
  }

  /**
   * 播放文件
   */
  public static void playFile(Context mContext, String localPath) {
    String videoName = DocumentUtil.getFileName(localPath);
    PlayFolder playFolder1 = new PlayFolder();
    CacheVideoEntity local = new CacheVideoEntity();
    local.setName(videoName);
    local.setSize(0L);
    local.setPath(localPath);
    playFolder1.addItem(local);
    Intent intent = new Intent(mContext, PlayerMainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("extar_video",
        new PlayBean(10118, playFolder1));
    mContext.startActivity(intent);
  }

  /**
   * 删除任务
   * 只删除下载列表中的任务，包括文件
   */
  public static void removeTasks(List<DownloadTask> tasks, boolean deleteFile) {
    for (DownloadTask task : tasks) {
      DownloadInfo di = DownloadInfoManager.getInstance().getInfo(task.getId());
      if (di != null && (di.getStatus() == 3
          || di.getStatus() == 1)) {//暂停任务后删除提示下载中,使用临时文件名
        taskMap.put(task.getId() + "", task);//记录任务
        DownloadManager2.getInstance().pause(task.getId());//停止下载
      } else {
        if (task.getStatus() == -3) {//下载完成
          //删除本地文件
          if (deleteFile) {
            if (task.getPathType() == DownloadStatus.TYPE_DOCUMENT) {
              // Document-type files are found by name in the tree root, so only files directly in
              // the tree root are matched.
              DocumentFile mRootFile = DocumentUtil.getDocumentFile(task.getPathUri());
              if (mRootFile != null) {
                DocumentFile file1 = mRootFile
                    .findFile(DocumentUtil.getFileName(task.getPath()));
                if (file1 != null) {
                  file1.delete();
                }
              }
            } else {
              String path = task.getPath();
              File file1 = new File(path);
              if (file1.exists()) {
                file1.delete();
              }
            }
          }
        } else {//未下载完成，使用临时文件名
          // The partial file carries the temp suffix, so the lookup uses getTempPath of the file
          // name rather than the final name.
          if (task.getPathType() == DownloadStatus.TYPE_DOCUMENT) {
            DocumentFile mRootFile = DocumentUtil.getDocumentFile(task.getPathUri());
            if (mRootFile != null) {
              DocumentFile file = mRootFile.findFile(
                  getTempPath(DocumentUtil.getFileName(task.getPath())));
              if (file != null) {
                file.delete();
              }
            }
          } else {
            String path = getTempPath(task.getPath());
            File file = new File(path);
            if (file.exists()) {
              file.delete();
            }
          }
        }
      }
      DownloadManager2.getInstance().deleteTask(task.getId());//删除任务
    }
  }

  /**
   * Static and keyed by task id as a string; shared by every caller, with an entry lasting until
   * removeTask handles that id.
   */
  private static HashMap<String, DownloadTask> taskMap = new HashMap<>();
  /**
   * Does nothing for ids not recorded by removeTasks; otherwise deletes the temp file the same way
   * removeTasks does for unfinished tasks, deletes the task and drops the map entry.
   */
  final void removeTask(int taskId) {
    DownloadTask task = taskMap.get(taskId + "");
    if (task != null) {
      if (task.getPathType() == DownloadStatus.TYPE_DOCUMENT) {
        //使用临时文件名
        DocumentFile mRootFile = DocumentUtil.getDocumentFile(task.getPathUri());
        if (mRootFile != null) {
          DocumentFile file = mRootFile.findFile(
              getTempPath(DocumentUtil.getFileName(task.getPath())));
          if (file != null) {
            file.delete();
          }
        }
      } else {
        String path = getTempPath(task.getPath());
        File file = new File(path);
        if (file.exists()) {
          file.delete();
        }
      }
      DownloadManager2.getInstance().deleteTask(taskId);//删除任务
      taskMap.remove(task.getId() + "");
    }
  }

  /**
   * 暂停并保存所有下载信息
   */
  public void stopAllAndSave(int taskId) {
    DownloadInfo[] tasks = DownloadInfoManager.getInstance().getAll();
    DownloadManager2.getInstance().pauseAll();
    new Timer().schedule(new SyncTask(this, taskId, tasks), 1000);
  }

  final boolean isNotificationEnabled() {
    // Reads the "notifi_close" flag from the "config" preferences, returning true when it has
    // never been stored.
    return PreferenceUtils.getBoolean(context, "config", "notifi_close", true);
  }

  /**
   * 获取临时文件路径
   */
  public static String getTempPath(String localPath) {
    // Must match tempSuffix so the delete paths find the same partial file the unique-name checks
    // look for.
    return formatString("%s.temp", localPath);
  }

  /**
   * 格式化 带参数的 Strin 字符串
   */
  public static String formatString(final String format, final Object... args) {
    // Locale.ENGLISH keeps digits and separators fixed regardless of the device locale.
    return String.format(Locale.ENGLISH, format, args);
  }

  /**
   * 将 DownloadTask 装换为 DownLoadParams Entity
   * 根据相同属性转换
   */
  public static DownloadParamsEntity toParamsEntity(DownloadTask task) {
    DownloadParamsEntity dpe = new DownloadParamsEntity();
    dpe.setDownloadUrl(task.getUrl());
    dpe.setDownloadPathType(task.getPathType());
    dpe.setFileId(task.getFileId());
    dpe.setFileSize(task.getFileSize());
    dpe.setLocalPath(task.getPath());
    dpe.setPathUri(task.getPathUri());
    dpe.setDestFileId(task.getDestFileId());
    dpe.setDestFileName(task.getFileName());
    dpe.setThumbnailUrl(task.getThumbnailUrl());
    return dpe;
  }

  /**
   * Exponent is the floor of log base unit of size, capped in practice by long range at E. E.g.
   * 1,536 with si false gives exp 1, "1.5 KB"; with si true it gives "1.5 kB".
   */
  public static String formatSize(long size, boolean si) {
    int unit = si ? 1000 : 1024;
    // Values below one unit, including zero and negatives, are returned as plain bytes, which also
    // keeps exp from reaching 0 and indexing charAt(-1).
    if (size < unit) {
      return size + " B";
    }
    int exp = (int) (Math.log(size) / Math.log(unit));
    String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + "";
    return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
  }

  public static boolean hasPermission(String permission, Context context) {
    int permissionCheck = PermissionChecker
        .checkSelfPermission(context, permission);
    return permissionCheck == PermissionChecker.PERMISSION_GRANTED;
  }

  /**
   * Returns the current grant state; when missing it also shows the settings dialog but does not
   * request the permission.
   */
  public static boolean checkPermission(String permission, Context context) {
    boolean permissionGranted = hasPermission(permission, context);
    if (!permissionGranted) {//没有权限，弹出窗口
      showPermissionDialog(context);
    }
    return permissionGranted;
  }

  /**
   * 权限请求dialog
   **/
  public static void showPermissionDialog(Context context) {
    // Two buttons: cancel and settings, each listener holding the dialog so it can dismiss it.
    final MoProgressHUD dialog = new MoProgressHUD(context);
    dialog.showTwoButton(context.getString(R.string.no_write_premission),
        context.getString(R.string.cancel),
        new PermissionCancelListener(context, dialog),
        context.getString(R.string.settings),
        new PermissionSettingsListener(context, dialog));
  }

  /**
   * Opens the app's settings page, then dismisses the dialog that offered it.
   */
  static final class PermissionSettingsListener implements View.OnClickListener {
    final Context context;
    final MoProgressHUD dialog;

    PermissionSettingsListener(Context context, MoProgressHUD dialog) {
      this.context = context;
      this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
      openPermissionSettings(context);
      dialog.dismiss();
    }
  }

  public static void requestPermission(String permission ,
      Activity activity, int code) {
    ActivityCompat.requestPermissions(activity,
        new String[]{permission},code);
  }

  /**
   * The permission argument is not used here; the request is always for write external storage.
   */
  public static void requestPermission(String permission,
      Fragment fragment, int code) {
    final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    fragment.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE},code);
  }

  /**
   * API 9 and above open the app details screen for this package; older releases open the settings
   * component with the package extra. NEW_TASK allows a non-activity context, and a launch failure
   * is only printed.
   */
  public static void openPermissionSettings(Context context) {
    try {
      Intent localIntent = new Intent();
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      if (Build.VERSION.SDK_INT >= 9) {
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
      } else if (Build.VERSION.SDK_INT <= 8) {
        localIntent.setAction("android.intent.action.VIEW");
        localIntent.setClassName("com.android.settings",
            "com.android.settings.InstalledAppDetails");
        localIntent.putExtra("com.android.settings.ApplicationPkgName",
            context.getPackageName());
      }
      context.startActivity(localIntent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
