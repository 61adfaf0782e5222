/*
 * Shows incoming file transfers in a RecyclerView and keeps each row in step with the transfer
 * engine. The adapter registers itself with TransferNotifier, so progress, completion, pause,
 * error and connection callbacks change the matching model's status and rebind its row. Progress
 * can also refresh a system notification. Completion adds a history entry, triggers a media scan
 * and can import a received contact card. A second path, syncStatuses, takes status lists reported
 * by the peer, reconciles them on a background thread and saves them. That path shares the
 * modelsByMd5 cache with the list methods, which keep the cache aligned with the adapter's data
 * list.
 */
package com.evsatix.player.share.views.adapters;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.bfmovies.R;
import com.hwangjr.rxbus.RxBus;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.DateFormatter;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.fileshare.core.ConnectionRegistry;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.SendLoader;
import com.evsatix.fileshare.core.TransferNotifier;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.core.UdpServerSocket;
import com.evsatix.fileshare.database.ReceiveTaskDao2;
import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.download.ReceiveHandle;
import com.evsatix.fileshare.download.ReceiveTaskQueue;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.CancelSendPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.ReceiverRequestContiuePayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.bean.EventReceived;
import com.evsatix.player.bean.EventSend;
import com.evsatix.player.bean.ReceviverStatusResult;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;
import com.evsatix.player.share.views.impl.activity.ShareHistoryActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitReceiveActivity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.utils.SafUtils;
import com.evsatix.player.utils.json.JsonUtils;
import com.evsatix.player.widget.Progressbar;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import com.evsatix.fileshare.util.NetSettings;

import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adapter for receive-task rows that also acts as the receive callback, so transfer events and
 * list rendering work on the same model objects.
 */
public class ReceiveTaskAdapter extends BaseRecyclerAdapter<ReceiveTaskModel>
  implements TransferNotifier.ReceiveCallback
{
  /**
   * Obtained once in the constructor and used to post the in-progress notification.
   */
  private NotificationManager notificationManager;
  /**
   * Built lazily on the first progress notification and reused for every later one, so its
   * settings are fixed by the first call.
   */
  private NotificationCompat.Builder builder;
  /**
   * Notification built once from builder; later progress calls only rewrite its ticker and
   * content-view texts before posting it again.
   */
  private Notification notification;
  /**
   * Framework "title" view id inside the notification layout, resolved when the notification is
   * first built; -1 until then.
   */
  private int titleId = -1;

  /**
   * Held weakly, so the adapter never keeps the activity alive; handleFinished checks both the
   * reference and its target before use.
   */
  private WeakReference<ShareWaitReceiveActivity> activityRef;
  /**
   * Framework "text" view id in the notification layout, resolved together with titleId.
   */
  private int textId = -1;




  /**
   * Index of the list's models by md5, used by applyStatuses to match incoming statuses.
   * cacheTasks, replaceAll, set and add keep it aligned with datas; on duplicate md5 the last
   * model stored wins.
   */
  private Map<String, ReceiveTaskModel> modelsByMd5 = new HashMap<String, ReceiveTaskModel>();

  /**
   * Monitor taken by applyStatuses, so overlapping syncStatuses runs reconcile one at a time.
   */
  private Object lock = new Object();





  /**
   * Registers with the TransferNotifier singleton before any callback can arrive, then fills the
   * md5 cache from the initial list.
   */
  public ReceiveTaskAdapter(List<ReceiveTaskModel> datas, WeakReference<ShareWaitReceiveActivity> weakReference)
  {
    super(AppHelper.getContext(), R.layout.view_waiting_receive_item, datas);
    activityRef = weakReference;
    TransferNotifier.getInstance().register(this);
    notificationManager = (NotificationManager)AppHelper.getContext().getSystemService(AppHelper.getContext().NOTIFICATION_SERVICE);
    cacheTasks(datas);
  }

  /**
   * Rebuilds the md5 index from scratch. A null or empty list leaves the index empty. For two
   * models with the same md5, the later one in the list is kept.
   */
  public void cacheTasks(List<ReceiveTaskModel> datas) {
    modelsByMd5.clear();
    if ((datas == null) || (datas.isEmpty())) {
      return;
    }

    for (ReceiveTaskModel model : datas)
      modelsByMd5.put(model.getMd5(), model);
  }

  /**
   * Each bind redraws the row's state and installs a fresh cancel listener bound to the current
   * model and holder.
   */
  @Override
  protected void convert(int position, ViewHolder viewHolder, ReceiveTaskModel model)
  {
    bindTaskView(viewHolder, model);
    bindCancelAction(viewHolder, model);
  }

  /**
   * The listener gets the adapter, model and holder, so a tap can act on the exact task shown in
   * that row.
   */
  private void bindCancelAction(ViewHolder viewHolder, ReceiveTaskModel model) {
    viewHolder.setOnClickListener(R.id.is_start_canel, new CancelTaskClickListener(this, model, viewHolder));
  }

  /**
   * The cache is rebuilt before the base adapter swaps the data, so lookups match the new list.
   */
  @Override
  public void replaceAll(List<ReceiveTaskModel> models)
  {
    cacheTasks(models);
    super.replaceAll(models);
  }

  /**
   * Null models are stored in the list but not indexed, since they have no md5 to key on.
   */
  @Override
  public void set(int position, ReceiveTaskModel model) {
    super.set(position, model);
    if (model != null)
      modelsByMd5.put(model.getMd5(), model);
  }

  @Override
  public void set(ReceiveTaskModel oldModel, ReceiveTaskModel newModel) {
    super.set(oldModel, newModel);
    if (newModel != null)
      modelsByMd5.put(newModel.getMd5(), newModel);
  }

  /**
   * Maps a file-type code to a row icon. Codes 1 to 6 each get their own drawable; -1, 0 and any
   * other value fall to icon_img_none, so type 7 shows the placeholder.
   */
  public int iconForType(int fileType) {
    int resId = R.drawable.icon_img_none;
    switch (fileType) {
      case -1:
      case 0:
      default:
        resId = R.drawable.icon_img_none;
        break;
      case 1:
        resId = R.drawable.share_icon_app;
        break;
      case 2:
        resId = R.drawable.share_icon_video;
        break;
      case 3:
        resId = R.drawable.share_icon_music;
        break;
      case 4:
        resId = R.drawable.share_icon_image;
        break;
      case 5:
        resId = R.drawable.share_icon_contact;
        break;
      case 6:
        resId = R.drawable.bg_dwonload_video_defalut;
    }
    return resId;
  }

  /**
   * Sets icon, progress bar and size text, then styles the status line by status code. For
   * statuses 1, 2, 5 and 3, the row counts as live only when the task's session id equals the
   * local peer id. Otherwise the task is rewritten to -6, saved and put back into datas.
   */
  private void bindTaskView(ViewHolder viewHolder, ReceiveTaskModel model) {
    viewHolder.setImageResource(R.id.iv_icon, iconForType(model.getType()));

    Progressbar pb = (Progressbar)viewHolder.getView(R.id.pb);
    // The bar's maximum is the total length and its progress the bytes finished, so a 2000-byte
    // file with 500 done fills a quarter.
    pb.setMax(model.getLength());
    pb.setProgress(model.getFinished());

    viewHolder.setText(R.id.tv_file_name, model.getFileName());
    // The current link's peer id; it is compared below with the id stored on the task to tell
    // whether the task belongs to this session.
    String localImei = NeighborLink.getInstance().getPeerId();
    String curTaskPeerImei = model.getSesssionId();
    viewHolder.setText(R.id.tv_size,DurationFormatter.format(model.getFinished()) + "/" + DurationFormatter.format(model.getLength()));

    PreferenceUtils.getBoolean(this.context, "config", "notifi_close", true);

    switch (model.getStatus())
    {
      // Codes -8 and -2 both show the pause text, hide the cancel button and bar, and withdraw any
      // progress notification for the task.
      case -8:
      case -2:
        viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.share_wait_pause_error_cancel));
        viewHolder.setVisible(R.id.is_start_canel, false);
        viewHolder.setText(R.id.tv_file_status, this.context.getString(R.string.share_pause));
        viewHolder.setVisible(R.id.pb, false);
        Log.i("12121212", "PAUSED");
        cancelNotification(model);
        break;
      case -6:
        viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.share_wait_pause_error_cancel));
        viewHolder.setVisible(R.id.is_start_canel, false);
        viewHolder.setText(R.id.tv_file_status, this.context.getString(R.string.share_cancel));
        viewHolder.setVisible(R.id.pb, false);
        cancelNotification(model);
        break;
      // The success case keeps any notification, so the completion notification posted by
      // onCompleted stays visible.
      case -3:
        viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.theme_color_2));
        viewHolder.setVisible(R.id.is_start_canel, false);
        viewHolder.setText(R.id.tv_file_status, this.context.getString(R.string.share_success));
        viewHolder.setVisible(R.id.pb, false);
        break;
      case -1:
        viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.share_wait_pause_error_cancel));
        viewHolder.setVisible(R.id.is_start_canel, false);
        viewHolder.setText(R.id.tv_file_status, this.context.getString(R.string.share_fail));
        viewHolder.setVisible(R.id.pb, false);
        cancelNotification(model);
        break;
      case 1:
      case 2:
      case 5:
        // All three conditions must hold: both ids non-empty and equal. A task with no stored
        // session id therefore falls to the else branch and is marked -6.
        if ((!TextUtils.isEmpty(curTaskPeerImei)) && (!TextUtils.isEmpty(localImei)) && (TextUtils.equals(localImei, curTaskPeerImei))) {
          // When the connection registry already reports -6 for this md5, the method returns
          // before touching the row, leaving views as they were last bound.
          if (ConnectionRegistry.getInstance().getStatus(model.getMd5()) == -6)
            return;
          viewHolder.setVisible(R.id.is_start_canel, true);
          viewHolder.setVisible(R.id.pb, true);
          viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.theme_color_2));
          viewHolder.setText(R.id.tv_file_status, this.context.getString(R.string.share_wait_receving));
          Log.i("view", "CONNECTED");
        }
        else {
          viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.share_wait_pause_error_cancel));

          viewHolder.setText(R.id.tv_file_status, this.context.getString(R.string.share_cancel));
          viewHolder.setVisible(R.id.is_start_canel, false);
          viewHolder.setVisible(R.id.pb, false);
          // The task is also stamped with the current peer id, so its saved state names this
          // session.
          model.setStatus((byte) -6);
          model.setSesssionId(NeighborLink.getInstance().getPeerId());
          ReceiveTaskDao2.getInstance().save(model);
          // Writes the changed model back into the backing list at the holder's position.
          this.datas.set(viewHolder.getPosition(), model);
        }
        break;
      case 3:
        // Inverse of the check for 1, 2 and 5. Here a mismatch marks the task -6 but leaves its
        // session id unchanged.
        if (TextUtils.isEmpty(curTaskPeerImei) || TextUtils.isEmpty(localImei) || !TextUtils.equals(localImei, curTaskPeerImei)) {
          viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.share_wait_pause_error_cancel));

          viewHolder.setText(R.id.tv_file_status, this.context.getString(R.string.share_cancel));
          viewHolder.setVisible(R.id.is_start_canel, false);
          viewHolder.setVisible(R.id.pb, false);
          model.setStatus((byte) -6);
          ReceiveTaskDao2.getInstance().save(model);
          this.datas.set(viewHolder.getPosition(), model);
        } else {
          viewHolder.setVisible(R.id.is_start_canel, true);
          viewHolder.setVisible(R.id.pb, true);
          viewHolder.setTextColor(R.id.tv_file_status, this.context.getResources().getColor(R.color.share_progress_color));
          // Speed is stored divided by 1024 in onProgress and multiplied back here. A handle speed
          // of 307200 is stored as 300 and shown as the formatted 307200 per second. At zero speed
          // the status text is left unchanged.
          if (model.getSpeed() > 0)
            viewHolder.setText(R.id.tv_file_status, DurationFormatter.format(model.getSpeed() * 1024) + "/s");
        }
        Log.i("12121212", "PROGRESS"); break;
    }
  }

  /**
   * Each callback below finds the first model whose id equals the handle id, changes it and routes
   * it through set, which rebinds the row and refreshes the md5 index. If no id matches, nothing
   * happens.
   */
  @Override
  public void onProgress(ReceiveHandle handle, long finished, long length)
  {
    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)3);
        model.setFinished(finished);
        model.setSpeed((int) (handle.getSpeed() / 1024));
        set(this.datas.indexOf(model), model);
        // The "notifi_close" preference defaults to true when unset, so notifications show unless
        // it was stored as false.
        boolean notifi = PreferenceUtils.getBoolean(this.context, "config", "notifi_close", true);

        if (notifi)
          showReceivingNotification(NeighborLink.getInstance().getNeighbor(), AppContext.getContext(), handle, model);
        break;
      }
  }

  /**
   * The stored row is read before the list scan so the saved target name can be copied onto the
   * in-memory model. With no stored row the name becomes null.
   */
  @Override
  public void onCompleted(ReceiveHandle handle)
  {
    ReceiveTaskModel receiveTaskModel = ReceiveTaskDao2.getInstance().queryById(handle.getId());

    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)-3);

        // Finished is forced to the full length, so the bar and size text read complete.
        model.setFinished(model.getLength());

        String folder = null;
        if(receiveTaskModel!=null){
          folder = receiveTaskModel.getTargetName();
        }
        model.setTargetName(folder);

        set(this.datas.indexOf(model), model);
        // Runs after set, so the row shows success before history, media scan and contact import
        // run.
        handleFinished(model);

        boolean notifi = PreferenceUtils.getBoolean(this.context, "config", "notifi_close", true);
        if (notifi) {
          // The progress notification and the completion notification share the id derived from
          // the task id. Cancelling first and then posting replaces one with the other.
          cancelNotification(model);
          showCompletedNotification(model);
        }
        break;
      }
  }

  @Override
  public void onPaused(ReceiveHandle handle)
  {
    for (ReceiveTaskModel model : this.datas) {
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)-2);
        set(this.datas.indexOf(model), model);
        cancelNotification(model);
        break;
      }
    }
    Log.i("callback", "paused");
  }

  @Override
  public void onError(ReceiveHandle handle, Throwable throwable)
  {
    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)-1);
        set(this.datas.indexOf(model), model);
        cancelNotification(model);
        break;
      }
  }

  /**
   * A refusal only changes the status to -5. No notification is cancelled here.
   */
  @Override
  public void onRefused(ReceiveHandle handle)
  {
    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)-5);
        set(this.datas.indexOf(model), model);
        break;
      }
  }

  @Override
  public void onConnected(ReceiveHandle handle) {
    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)5);
        set(this.datas.indexOf(model), model);
        break;
      }
  }

  @Override
  public void onWaiting(ReceiveHandle handle)
  {
    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)2);
        set(this.datas.indexOf(model), model);
        break;
      }
  }

  @Override
  public void onStarted(ReceiveHandle handle)
  {
    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)1);
        set(this.datas.indexOf(model), model);
        break;
      }
  }

  @Override
  public void onCancelled(ReceiveHandle handle)
  {
    for (ReceiveTaskModel model : this.datas)
      if (TextUtils.equals(model.getId(), handle.getId())) {
        model.setStatus((byte)-6);
        set(this.datas.indexOf(model), model);
        cancelNotification(model);
        break;
      }
  }

  /**
   * Returns the first model whose imei equals peerId and whose md5 equals md5, both compared with
   * TextUtils.equals, so two nulls count as equal. Returns null if none match.
   */
  public ReceiveTaskModel findTask(String peerId, String md5)
  {
    for (ReceiveTaskModel model : this.datas) {
      if ((!TextUtils.equals(model.getImei(), peerId)) || (!TextUtils.equals(model.getMd5(), md5))) {
        continue;
      }

      return model;
    }
    return null;
  }

  /**
   * Always true; no other use appears in the code here.
   */
  public boolean isPersistent() {
    return true;
  }

  /**
   * With no current neighbor the task's notification is withdrawn instead of shown. Otherwise the
   * shared builder and notification are created on first use. The texts are then refreshed with
   * the neighbor alias, the receive queue size and the current speed, and the notification is
   * posted under the task's id hash.
   */
  public void showReceivingNotification(Neighbor neighbor, Context context, ReceiveHandle receiveHandle, ReceiveTaskModel model)
  {
    if (neighbor == null){
      cancelNotification(model);
    }else {
      if (builder == null) {
        builder = new NotificationCompat.Builder(context);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher)).
          setSmallIcon(R.mipmap.icon_play).
          setWhen(System.currentTimeMillis()).
          setPriority(Notification.PRIORITY_MIN).
          setAutoCancel(true).
          setContentInfo(AppContext.getContext().getString(R.string.share_notify_detail)).
          setOngoing(false).
          setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, ShareWaitReceiveActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
      }

      if (notification == null) {
        notification = builder.build();
        // hide the small right-hand icon of the system layouts
        if (Build.VERSION.SDK_INT >= 21) {
          // View id 0 means the framework layout has no "right_icon" view, so nothing is hidden.
          // Visibility value 4 is View.INVISIBLE.
          int id = context.getResources().getIdentifier("right_icon", "id", android.R.class.getPackage().getName());
          if (id != 0) {
            if (notification.contentView != null) {
              notification.contentView.setViewVisibility(id, 4);
            }

            if (notification.headsUpContentView != null) {
              notification.headsUpContentView.setViewVisibility(id, 4);
            }

            if (notification.bigContentView != null) {
              notification.bigContentView.setViewVisibility(id, 4);
            }
          }
        }
         titleId = context.getResources().getIdentifier("title", "id", android.R.class.getPackage().getName());
         textId = context.getResources().getIdentifier("text", "id", android.R.class.getPackage().getName());
      }

      // The same formatted title goes into the ticker and the title view. Its second argument is
      // the number of tasks in ReceiveTaskQueue.
      notification.tickerText = String.format(AppContext.getContext().getString(R.string.share_receing_title), new Object[] { neighbor.getAlias(), "" + ReceiveTaskQueue.getInstance().size() });

      if (notification.contentView != null) {
      notification.contentView.setTextViewText(titleId, String.format(AppContext.getContext().getString(R.string.share_receing_title), new Object[] { neighbor.getAlias(), "" + ReceiveTaskQueue.getInstance().size() }));

      notification.contentView.setTextViewText(textId, String.format(AppContext.getContext().getString(R.string.share_shareing_speed), new Object[] { "" + DurationFormatter.format(receiveHandle.getSpeed()) }));
      }

      // The id comes from the task id's hash, so each task has its own notification slot.
      // cancelNotification and showCompletedNotification use the same slot.
      notificationManager.notify(model.getId().hashCode(), notification);
    }
  }

  /**
   * Cancels by the same id hash used when posting, so it removes whichever notification the task
   * currently shows.
   */
  public void cancelNotification(ReceiveTaskModel model) {
    NotificationManager mNotificationManager = (NotificationManager)AppContext.getContext().getSystemService(AppContext.getContext().NOTIFICATION_SERVICE);
    mNotificationManager.cancel(model.getId().hashCode());
  }

  /**
   * Builds a fresh, non-shared completion notification. Tapping it opens the share history screen.
   * Priority 2 is Notification.PRIORITY_MAX.
   */
  public void showCompletedNotification(ReceiveTaskModel model) {
    Context context = AppHelper.getContext();

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher)).
            setSmallIcon(R.mipmap.icon_play).
            setTicker(context.getString(R.string.receive_over)).
            setContentTitle(model.getFileName()).
            setContentText(context.getString(R.string.receive_over)).
            setWhen(System.currentTimeMillis()).
            setPriority(2).
            setAutoCancel(true).
            setOngoing(false).
            setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, ShareHistoryActivity.class), PendingIntent.FLAG_UPDATE_CURRENT)).
            build();

    // Type 2 tasks get an extra content-info line. The build() after this point produces the
    // notification actually posted.
    if(model.getType()==2){
      builder.setContentInfo(context.getString(R.string.notify_downloading_play));
    }
    Notification notification = builder.build();

    if (Build.VERSION.SDK_INT >= 21) {
      int id = context.getResources().getIdentifier("right_icon", "id", android.R.class.getPackage().getName());
      if (id != 0) {
        if (notification.contentView != null) {
          notification.contentView.setViewVisibility(id, 4);
        }

        if (notification.headsUpContentView != null) {
          notification.headsUpContentView.setViewVisibility(id, 4);
        }

        if (notification.bigContentView != null) {
          notification.bigContentView.setViewVisibility(id, 4);
        }
      }
    }
    NotificationManager mNotificationManager = (NotificationManager)context.getSystemService("notification");

    mNotificationManager.notify(model.getId().hashCode(), notification);
  }

  /**
   * Announces completion on the event bus and, for type 2, by broadcast. It then reloads the task
   * to build a history entry, requests a media scan and handles type 5 contact files. Any
   * exception is printed and the remaining steps are skipped.
   */
  public void handleFinished(ReceiveTaskModel model)
  {
    try {
      RxBus.get().post("update_received_num", new EventReceived(true));
      RxBus.get().post("share_send_success", new EventSend(true));
      if(model.getType() == 2){
        Intent intent = new Intent("share_update_completed");
        PlayerApplication.getInstance().sendBroadcast(intent);
      }

      ReceiveTaskModel task = ReceiveTaskDao2.getInstance().queryById(model.getId());
      // The history entry takes its name, length, path and type from the stored row. Its md5 is
      // computed from the received file on disk, and the current neighbor's alias is used, or null
      // when there is no neighbor.
      ShareFileEntity shareHistoryItem = new ShareFileEntity(
        10012,
        task.getFileName(),
        task.getLength(),
        DateFormatter.formatDate(new Date()),
        task.getTargetPath(),
        task.getType(),
        1,
        (NeighborLink.getInstance().getNeighbor() != null)
          ? NeighborLink.getInstance().getNeighbor().getAlias()
          : null,
        FileHashUtils.computeMd5(task.getTargetPath()),
        task.getStorageType(), model.getDir());

      ShareFileDaoImpl.getInstance().insertIfAbsent(shareHistoryItem);

      scanMediaFile(task.getStorageType(), task.getTargetPath());

      // received contact card: import it into the address book
      if (task.getType() == 5)
      {
        // Without WRITE_CONTACTS the contact is not imported here. The method calls
        // getSubtitleConfig on the activity only if both the weak reference and its target still
        // exist.
        if (!PermissionUtils.hasPermission(AppContext.getContext(), "android.permission.WRITE_CONTACTS")) {
          if (this.activityRef == null)
            return;
          ShareWaitReceiveActivity activity = this.activityRef.get();

          if (activity == null) return;
          activity.getSubtitleConfig();
        } else {
          // The received file is read as JSON; an empty file or a null parse result skips the
          // insert.
          String content = FileUtils.readFileToString(new File(task.getTargetPath()));
          if (!TextUtils.isEmpty(content)) {
            ShareContactItem shareContactItem = JsonUtils.fromJson(content, ShareContactItem.class);
            if (shareContactItem != null)
              insertContact(shareContactItem.getName(), shareContactItem.getPhone());
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Inserts an empty raw contact to obtain its id, then adds a name row and a phone row that point
   * at that id. Any failure is printed, and rows already inserted stay in place.
   */
  public static void insertContact(String name, String phone) {
    try {
      ContentValues contentValues = new ContentValues();
      Uri rawContactUri = AppHelper.getContext().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);

      long rawContactId = ContentUris.parseId(rawContactUri);

      contentValues.clear();

      contentValues.put("raw_contact_id", Long.valueOf(rawContactId));

      contentValues.put("mimetype", "vnd.android.cursor.item/name");

      contentValues.put("data2", name);

      AppHelper.getContext().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);

      contentValues.clear();

      contentValues.put("raw_contact_id", Long.valueOf(rawContactId));

      contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");

      contentValues.put("data1", phone);

      // In the data table of ContactsContract, column data2 of a phone row holds the phone type;
      // here it is set to 2.
      contentValues.put("data2", Integer.valueOf(2));

      AppHelper.getContext().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A model already in the list (by equals) is replaced at its index through set, so it is neither
   * duplicated nor indexed twice. A null task skips the index and goes straight to the base add.
   */
  @Override
  public void add(ReceiveTaskModel task) {
    if (task != null) {
      if (this.datas.contains(task)) {
        set(this.datas.indexOf(task), task);
        return;
      }

      this.modelsByMd5.put(task.getMd5(), task);
    }

    super.add(task);
  }

  /**
   * On API 19 and up a scan-file broadcast is sent. It points at the received file for storage
   * type 1, and at the SD card root from SafUtils for any other type. Older versions get a
   * media-mounted broadcast with the file's own URI.
   */
  private void scanMediaFile(int type, String targetPath)
  {
    if (Build.VERSION.SDK_INT >= 19) {
      Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");

      Uri contentUri = null;
      if (type == 1){
        contentUri = Uri.fromFile(new File(targetPath));
      }else{
        String phoneSdcard = SafUtils.getSdcardPath();
        contentUri = Uri.fromFile(new File(phoneSdcard));
      }

      mediaScanIntent.setData(contentUri);

      AppHelper.getContext().sendBroadcast(mediaScanIntent);
    } else {
      AppHelper.getContext().sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + targetPath)));
    }
  }

  /**
   * Stops the local transfer through SendLoader first. It then tells the peer over UDP with a
   * cancel message keyed by the task's md5. With no current neighbor only the local cancel
   * happens.
   */
  void cancelTask(ReceiveTaskModel task)
  {
    SendLoader.getInstance().cancelTask(task.getId());

    CancelSendPayloadEncode cancelSendPayloadEncode = new CancelSendPayloadEncode(task.getMd5());

    Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(32784).build();

    SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(header).body(cancelSendPayloadEncode).build();

    byte[] messageData = new ProtocolEncoder().protoclMessage(sendMessage).build();

    Neighbor neighbor = NeighborLink.getInstance().getNeighbor();

    if (neighbor != null) {
      InetAddress inetAddress = neighbor.getInetAddress();

      DatagramPacket datagramPacket = new DatagramPacket(messageData, messageData.length, inetAddress, NetSettings.udpPort);
      UdpReceiver.getInstance().sendPacket(datagramPacket);
    }
  }

  /**
   * Builds a continue request carrying the md5 and sends it through UdpServerSocket to the
   * neighbor's IP on the shared UDP port. A failed host lookup or send is printed and dropped.
   */
  private void sendContinueRequest(Neighbor neighbor, String mac, String md5) {
    try {
      ReceiverRequestContiuePayloadEncode receiverRequestContiueMessageEncode = new ReceiverRequestContiuePayloadEncode(md5);
      Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType(19).build();

      SendMessage sendMessage = new SendMessage.SenderMessageBuilder().header(header).body(receiverRequestContiueMessageEncode).build();

      byte[] messageData = new ProtocolEncoder().protoclMessage(sendMessage).build();

      InetAddress inetAddress = InetAddress.getByName(neighbor.getIp());

      DatagramPacket datagramPacket = new DatagramPacket(messageData, messageData.length, inetAddress, NetSettings.udpPort);
      UdpServerSocket.getInstance().sendPacket(datagramPacket);
    }
    catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs applyStatuses on the BackgroundExecutor pool and delivers its results to a
   * ReceiverStatusSubscriber on the main thread.
   */
  public void syncStatuses(List<Status> results)
  {
    Observable.<ReceviverStatusResult>create(subscriber -> applyStatuses(results, subscriber)).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiverStatusSubscriber(this));
  }

  /**
   * For each reported status whose md5 is in the cache and whose code differs from the model, the
   * model is updated, posted to the main thread for redraw, emitted to the subscriber and saved. A
   * null or empty list returns without emitting.
   */
  void applyStatuses(List<Status> statuses, Subscriber<? super ReceviverStatusResult> subscriber)
  {
    Log.i("eee", lock.hashCode() + "");
    synchronized (lock) {
      Log.i("eee", "comeing... " + Thread.currentThread().getId());
      if ((statuses == null) || (statuses.isEmpty())) { return; }
      for (Status status : statuses) {
        ReceiveTaskModel receiveTaskModel = this.modelsByMd5.get(status.getMd5());

        if (receiveTaskModel == null) continue;

        byte connectiionStatus = ConnectionRegistry.getInstance().getStatus(status.getMd5());

        if (receiveTaskModel.getStatus() != status.getStatus())
        {
          // A reported success (-3) is accepted only when the stored row already holds -3.
          // Otherwise the model is left alone, and the branch skips the registry logic below
          // either way.
          if (status.getStatus() == -3) {
            ReceiveTaskModel task = ReceiveTaskDao2.getInstance().queryById(receiveTaskModel.getId());

            int index = this.datas.indexOf(receiveTaskModel);

            if (task.getStatus() == -3) {
              receiveTaskModel.setStatus(status.getStatus());

              MainThreadRunner.getInstance().post(new TaskRefreshRunnable(this, index, receiveTaskModel));

              subscriber.onNext(new ReceviverStatusResult(index, receiveTaskModel));

              ReceiveTaskDao2.getInstance().save(receiveTaskModel);
            }
            continue;
          }

          // The registry's own state wins for -6 and -3. Any other registry value adopts the
          // reported code and stamps the local peer id. For example, with the model at 3, the
          // report at 2 and the registry at 0, the model becomes 2 with the current session id.
          switch (connectiionStatus) {
            case -6:
              receiveTaskModel.setStatus((byte)-6);
              break;
            case -3:
              receiveTaskModel.setStatus((byte)-3);
              break;
            default:
              receiveTaskModel.setSesssionId(NeighborLink.getInstance().getPeerId());
              receiveTaskModel.setStatus(status.getStatus());
          }

          int index = this.datas.indexOf(receiveTaskModel);
          MainThreadRunner.getInstance().post(new StatusUpdateRunnable(this, status, receiveTaskModel, connectiionStatus, index));

          Log.i("eeeeeeeeeee", "status11111 =" + status.getStatus() + ": receiveTaskModel = " + receiveTaskModel.getStatus() + ": realSatatus =" + connectiionStatus);

          subscriber.onNext(new ReceviverStatusResult(index, receiveTaskModel));
          ReceiveTaskDao2.getInstance().save(receiveTaskModel);
        }
      }
      subscriber.onCompleted();
    }
  }

  /**
   * Index of the last row, or -1 when the list is empty.
   */
  public int getLastIndex() {
    return this.datas.size() - 1;
  }
}
