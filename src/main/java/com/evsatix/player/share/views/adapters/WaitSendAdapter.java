/*
 * Shows the outgoing file-send tasks as a recycler list, drawing each row's icon, name, size,
 * progress and status and wiring its resume, pause and cancel buttons. The constructor registers
 * the adapter with ListenerHub, and the sender callbacks find the matching row by task id, change
 * its status code and redraw it. They also post or clear system notifications keyed by the task
 * id's hashCode. Button actions send UDP control messages to the current neighbor. An md5-to-task
 * map is kept in step with the list under one lock, so statuses that arrive later can be applied
 * by md5.
 */
package com.evsatix.player.share.views.adapters;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hwangjr.rxbus.RxBus;
import com.safewaychina.rxsynctask.RxAysnTaskManger;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.DateFormatter;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.fileshare.core.FileSendManager;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.StateRules;
import com.evsatix.fileshare.core.StatusStore;
import com.evsatix.fileshare.core.UdpReceiver;
import com.evsatix.fileshare.core.UdpServerSocket;
import com.evsatix.fileshare.database.SqliteSendTaskDao;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.v2.Header;
import com.evsatix.fileshare.protocol.v2.ProtocolEncoder;
import com.evsatix.fileshare.protocol.v2.encode.CancelSendPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.PauseSendPayloadEncode;
import com.evsatix.fileshare.protocol.v2.encode.SendMessage;
import com.evsatix.fileshare.protocol.v2.encode.SenderRequestContiuePayloadEncode;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.sender.SenderTask;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileHashUtils;
import com.evsatix.player.bean.EventSend;
import com.evsatix.player.bean.SenderStatusResult;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.models.db.dao.support.ShareFileDaoImpl;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.share.views.impl.activity.ShareHistoryActivity;
import com.evsatix.player.share.views.impl.activity.ShareWaitSendActivity;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.widget.Progressbar;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import com.evsatix.fileshare.util.NetSettings;

import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WaitSendAdapter extends BaseRecyclerAdapter<SendTaskModel>
        implements ListenerHub.SendListener {

    /**
     * Held as a WeakReference, so the adapter does not keep the activity from being collected; it
     * is assigned only in the constructor.
     */
    WeakReference<ShareWaitSendActivity> activityRef;

    /**
     * Lookup from a task's md5 to its model, used by applyStatuses to match statuses reported by
     * md5. Each put with an md5 already present replaces the older model. indexTasks, upsert,
     * replaceAt, replaceTask and replaceAll keep it in step with datas.
     */
    private Map<String, SendTaskModel> tasksByMd5 = new HashMap<>();

    /**
     * Guards tasksByMd5 and the datas changes made through upsert, replaceAt, replaceTask,
     * replaceAll and applyStatuses; applyStatuses runs on a background executor thread, so the
     * UI-side writers take the same lock.
     */
    private Object lock = new Object();

    /**
     * Routes every add through upsert, so a model already in the list replaces its entry instead
     * of being appended a second time.
     */
    @Override
    public void add(SendTaskModel model) {
        upsert(model);
    }

    /**
     * Registers with ListenerHub before anything else, so send callbacks can reach this adapter
     * from construction on. The notification manager is cached for showSendingNotification, and
     * the initial list is indexed by md5 at once so later status updates can match it.
     */
    public WaitSendAdapter(List<SendTaskModel> data, WeakReference<ShareWaitSendActivity> activityRef) {
        super(AppHelper.getContext(), R.layout.view_waiting_sending_item, data);
        ListenerHub.getInstance().addListener(this);
        Context context = AppHelper.getContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        indexTasks(data);
        this.activityRef = activityRef;
    }

    /**
     * Only adds entries and never clears, so replaceAll clears tasksByMd5 before calling this; a
     * null or empty list is a no-op.
     */
    public void indexTasks(List<SendTaskModel> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (SendTaskModel model : data) {
            // Keyed by md5; when two models share an md5, the last one in the list wins.
            tasksByMd5.put(model.getMd5(), model);
        }
    }

    @Override
    protected void convert(int position, ViewHolder holder, SendTaskModel model) {
        bindItem(position, holder, model);
    }

    /**
     * Content is bound before the buttons because bindContent may rewrite the model's status, and
     * the button listeners must capture the updated model.
     */
    protected void bindItem(int position, ViewHolder holder, SendTaskModel model) {
        //布局
        bindContent(holder, model);
        //按钮
        bindButtons(holder, model);
        Log.i("WaitSendAdapter", holder.getPosition() + ":" + model.getFileName());

    }

    //图标
    private void bindIcon(ViewHolder holder, final SendTaskModel t) {
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
        LinearLayout ll_image = (LinearLayout) holder.getView(R.id.ll_image);
        switch (t.getType()) {
            case 1:
                loadThumbnail(t.getPath(), ll_image, imageView);
                break;
            case 2:
                Glide.with(context).load(t.getPath())
                        .centerCrop()
                        .placeholder(R.drawable.img_share_image_loadingimg)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(imageView);
                break;
            case 6:
                Glide.with(context).load(R.drawable.icon_roud_files_small)
                        .centerCrop()
                        .placeholder(R.drawable.img_share_image_loadingimg)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(imageView);
                break;
            case 3:
                Glide.with(context).load(R.drawable.icon_roud_music_small)
                        .centerCrop()
                        .placeholder(R.drawable.img_share_image_loadingimg)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(imageView);
                break;
            case 4:
                Glide.with(context).load(t.getPath())
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(imageView);
                break;
            case 5:
                Glide.with(context).load(R.drawable.icon_roud_contact_small)
                        .centerCrop()
                        .placeholder(R.drawable.img_share_image_loadingimg)
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .into(imageView);
                break;
            default:
                imageView.setImageResource(R.drawable.img_share_image_loadingimg);
                break;
        }
    }

    //加载缩略图
    public void loadThumbnail(String path, LinearLayout root, ImageView imageView) {
        RxAysnTaskManger.getInstance().publishTask(new SendApkIconLoader(this, new Object[0], root, imageView, path));
    }

    /**
     * Fills the row's text, progress bar and status area. For the waiting and sending codes, the
     * row is first checked against the current link, and a task from another link is turned into a
     * cancelled one both in memory and in the database.
     */
    private void bindContent(ViewHolder holder, SendTaskModel finalModel) {
        //左边图标
        bindIcon(holder, finalModel);
        holder.setText(R.id.tv_file_name, finalModel.getFileName());
        Progressbar pb = holder.getView(R.id.pb);
        // The status view is tagged with the file path, which ties the view to the file it
        // currently shows.
        holder.getView(R.id.tv_file_status).setTag(finalModel.getPath());
        // The bar's maximum is the file length and its progress is the bytes finished, so a task
        // with 300 of 1200 bytes done draws a quarter-full bar.
        pb.setMax(finalModel.getLength());
        pb.setProgress(finalModel.getFinished());

        // The task's stored session id is compared below with the link address the sender
        // currently holds; a mismatch or an empty value on either side marks the task as belonging
        // to an earlier link.
        String mFINISHSesssionId = finalModel.getSesssionId();
        String mSesssionId = SenderManager.getInstance().getLinkAddress();
        String finishedSize = DurationFormatter.format(finalModel.getFinished());
        String totalSize = DurationFormatter.format(finalModel.getLength());
        String sizeText = finishedSize + "/" + totalSize;
        holder.setText(R.id.tv_size, sizeText);

        PreferenceUtils.getBoolean(context, "config", "notifi_close", true);
        int themeColor = context.getResources().getColor(R.color.theme_color_2);
        int errorColor = context.getResources().getColor(R.color.share_wait_pause_error_cancel);
        // Maps the status code to a label, a color and which of resume, pause, cancel and the
        // progress bar are shown. Only -2 shows resume, and only a task on the current link in
        // state 1, 2, 5 or 3 shows pause and cancel. The codes -6, -2 and -1 also clear the task's
        // notification. Any code without a case, such as the -5 set by onSendStopped, leaves the
        // views as they are.
        switch (finalModel.getStatus()) {
            case -7:
                holder.setTextColor(R.id.tv_file_status, themeColor);
                holder.setText(R.id.tv_file_status, context.getString(R.string.share_success));
                holder.setVisible(R.id.is_start_resume, false);
                holder.setVisible(R.id.is_start_pause, false);
                holder.setVisible(R.id.is_start_canel, false);
                holder.setVisible(R.id.pb, false);
                break;
            case -6:
                holder.setTextColor(R.id.tv_file_status, errorColor);
                holder.setText(R.id.tv_file_status, context.getString(R.string.share_cancel));
                holder.setVisible(R.id.is_start_resume, false);
                holder.setVisible(R.id.is_start_pause, false);
                holder.setVisible(R.id.is_start_canel, false);
                holder.setVisible(R.id.pb, false);
                cancelNotification(finalModel);
                break;
            case -3:
                holder.setTextColor(R.id.tv_file_status, themeColor);
                holder.setText(R.id.tv_file_status, context.getString(R.string.share_over));
                holder.setVisible(R.id.is_start_resume, false);
                holder.setVisible(R.id.is_start_pause, false);
                holder.setVisible(R.id.is_start_canel, false);
                holder.setVisible(R.id.pb, false);
                break;
            case -2:
                holder.setTextColor(R.id.tv_file_status, errorColor);
                holder.setText(R.id.tv_file_status, context.getString(R.string.share_pause));
                holder.setVisible(R.id.is_start_resume, true);
                holder.setVisible(R.id.is_start_pause, false);
                holder.setVisible(R.id.is_start_canel, false);
                holder.setVisible(R.id.pb, false);
                cancelNotification(finalModel);
                break;

            case -1:
                holder.setTextColor(R.id.tv_file_status, errorColor);
                holder.setText(R.id.tv_file_status, context.getString(R.string.share_fail));
                holder.setVisible(R.id.is_start_resume, false);
                holder.setVisible(R.id.is_start_pause, false);
                holder.setVisible(R.id.is_start_canel, false);
                holder.setVisible(R.id.pb, false);
                cancelNotification(finalModel);
                break;
            case 1:
            case 2:
            case 5:
                // A task on another link is rewritten as cancelled: status -6, its session id
                // replaced by the current link address, the cancellation saved with the bytes
                // finished so far, and the model written back at this holder's position. For
                // example, a task saved under link A and shown while the link is B is drawn and
                // stored as cancelled.
                if (TextUtils.isEmpty(mFINISHSesssionId)
                        || TextUtils.isEmpty(mSesssionId)
                        || !TextUtils.equals(mSesssionId, mFINISHSesssionId)) {
                    holder.setTextColor(R.id.tv_file_status, errorColor);
                    holder.setText(R.id.tv_file_status, context.getString(R.string.share_cancel));
                    holder.setVisible(R.id.is_start_resume, false);
                    holder.setVisible(R.id.is_start_pause, false);
                    holder.setVisible(R.id.is_start_canel, false);
                    holder.setVisible(R.id.pb, false);
                    finalModel.setStatus((byte) -6);
                    finalModel.setSesssionId(SenderManager.getInstance().getLinkAddress());
                    SqliteSendTaskDao.getInstance().markCancelled(finalModel, finalModel.getFinished());
                    datas.set(holder.getPosition(), finalModel);
                } else {
                    // The task belongs to the live link but has not started streaming, so it shows
                    // the waiting label with pause and cancel available.
                    holder.setTextColor(R.id.tv_file_status, themeColor);
                    holder.setVisible(R.id.is_start_resume, false);
                    holder.setVisible(R.id.is_start_pause, true);
                    holder.setVisible(R.id.is_start_canel, true);
                    holder.setVisible(R.id.pb, true);
                    holder.setText(R.id.tv_file_status, context.getString(R.string.share_wait_sending));
                }
                break;
            case 3:
                // This branch matches the stale-link branch for codes 1, 2 and 5, except that it
                // leaves the task's session id unchanged.
                if (TextUtils.isEmpty(mFINISHSesssionId)
                        || TextUtils.isEmpty(mSesssionId)
                        || !TextUtils.equals(mSesssionId, mFINISHSesssionId)) {
                    holder.setTextColor(R.id.tv_file_status, errorColor);
                    holder.setText(R.id.tv_file_status, context.getString(R.string.share_cancel));
                    holder.setVisible(R.id.is_start_resume, false);
                    holder.setVisible(R.id.is_start_pause, false);
                    holder.setVisible(R.id.is_start_canel, false);
                    holder.setVisible(R.id.pb, false);
                    finalModel.setStatus((byte) -6);
                    SqliteSendTaskDao.getInstance().markCancelled(finalModel, finalModel.getFinished());
                    datas.set(holder.getPosition(), finalModel);
                } else {
                    holder.setTextColor(R.id.tv_file_status, context.getResources().getColor(R.color.share_progress_color));
                    holder.setVisible(R.id.pb, true);
                    // The task's speed is multiplied by 1024 before formatting and a "/s" suffix
                    // is added, so a speed of 512 reaches DurationFormatter as 524288.
                    String speed = DurationFormatter.format(finalModel.getSpeed() * 1024) + "/s";
                    holder.setText(R.id.tv_file_status, speed);
                    holder.setVisible(R.id.is_start_resume, false);
                    holder.setVisible(R.id.is_start_pause, true);
                    holder.setVisible(R.id.is_start_canel, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Listeners are set on all three buttons on every bind, including hidden ones, and each
     * captures this adapter, the holder and the model being bound.
     */
    private void bindButtons(ViewHolder holder, SendTaskModel t) {
        holder.setOnClickListener(R.id.is_start_resume, new ResumeSendClickListener(this, t, holder));
        holder.setOnClickListener(R.id.is_start_pause, new PauseSendClickListener(this, holder, t));
        holder.setOnClickListener(R.id.is_start_canel, new CancelSendClickListener(this, holder, t));
    }

    /**
     * A single builder and Notification are created lazily and reused for every progress update of
     * every task; each task's progress goes out under its own id through this shared object.
     */
    private NotificationCompat.Builder notificationBuilder;
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Framework ids of the title and text views inside the notification layout; they stay -1 until
     * the first sending notification is built and are then resolved once.
     */
    private int titleViewId = -1;
    private int textViewId = -1;

    /**
     * Finds the first row whose id equals the task id, marks it sending (3), stores the progress
     * value and speed, and redraws it. When the notifi_close preference is true (its default), it
     * also refreshes the sending notification. If no row matches, nothing happens.
     */
    @Override
    public void onProgress(final SenderTask task, final long progress, final long finishProgress) {
        for (SendTaskModel sendTaskModel : datas) {
            if (!TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                continue;
            }
            sendTaskModel.setStatus((byte) 3);
            sendTaskModel.setFinished(progress);
            sendTaskModel.setSpeed(task.getSpeed());
            update(sendTaskModel);
            boolean flag = PreferenceUtils.getBoolean(context, "config", "notifi_close", true);
            if (flag) {
                showSendingNotification(SenderManager.getInstance().getNeighbor(), AppContext.getContext(), task, sendTaskModel);
            }
            break;
        }
    }

    /**
     * Records the task in the share history, and when the notifi_close preference is on, replaces
     * the task's sending notification with a send-over one; the row's status is left as it is.
     */
    @Override
    public void onWarn(final SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (!TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                continue;
            }
            saveToDatabase(sendTaskModel);
            boolean flag = PreferenceUtils.getBoolean(context, "config", "notifi_close", true);
            if (flag) {
                cancelNotification(sendTaskModel);
                showSendOverNotification(sendTaskModel.getId(), sendTaskModel.getFileName());
            }
            break;
        }
    }

    /**
     * Moves the row to finished (-3) with finished bytes set to the full length, so the bar reads
     * complete. A row already at -7 is left untouched, so a late completion callback cannot
     * overwrite it or raise a second notification.
     */
    @Override
    public void onCompleted(final SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (!TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                continue;
            }
            if (sendTaskModel.getStatus() != -7) {
                sendTaskModel.setStatus((byte) -3);
                sendTaskModel.setFinished(sendTaskModel.getLength());
                update(sendTaskModel);

                boolean flag = PreferenceUtils.getBoolean(context, "config", "notifi_close", true);
                if (flag) {
                    cancelNotification(sendTaskModel);
                    showSendOverNotification(sendTaskModel.getId(), sendTaskModel.getFileName());
                }
            }
            break;
        }
    }

    /**
     * Marks the row paused (-2), takes the finished count from the task's bytes sent so far so a
     * later resume shows the right progress, and clears its notification.
     */
    @Override
    public void onPaused(final SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (!TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                continue;
            }
            sendTaskModel.setStatus((byte) -2);
            sendTaskModel.setFinished(task.getSoFarBytes());
            update(sendTaskModel);
            cancelNotification(sendTaskModel);
            break;
        }
    }

    /**
     * Marks the row failed (-1) and clears its notification; the finished count is left as it was.
     */
    @Override
    public void onError(final SenderTask task, Throwable error) {
        for (SendTaskModel sendTaskModel : datas) {
            if (!TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                continue;
            }
            sendTaskModel.setStatus((byte) -1);
            update(sendTaskModel);
            cancelNotification(sendTaskModel);
            break;
        }
    }

    /**
     * Sets the stopping code -5, which bindContent has no case for, so the redraw leaves the row's
     * views as they were.
     */
    public void onSendStopped(SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                sendTaskModel.setStatus((byte) -5);
                update(sendTaskModel);
                break;
            }
        }
    }

    /**
     * A retried task goes back to code 5, which bindContent draws as waiting on the current link.
     */
    @Override
    public void onRetry(SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                sendTaskModel.setStatus((byte) 5);
                update(sendTaskModel);
                break;
            }
        }
    }

    @Override
    public void onStarted(SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                sendTaskModel.setStatus((byte) 2);
                update(sendTaskModel);
                break;
            }
        }
    }

    /**
     * A pending task gets code 1, which bindContent draws the same way as codes 2 and 5.
     */
    @Override
    public void onPending(SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                sendTaskModel.setStatus((byte) 1);
                update(sendTaskModel);
                break;
            }
        }
    }

    /**
     * Uses replaceAt at the row's indexOf position instead of update, so tasksByMd5 is refreshed
     * along with the list, then clears the task's notification.
     */
    @Override
    public void onCanceled(SenderTask task) {
        for (SendTaskModel sendTaskModel : datas) {
            if (TextUtils.equals(sendTaskModel.getId(), task.getTaskId())) {
                sendTaskModel.setStatus((byte) -6);
                replaceAt(datas.indexOf(sendTaskModel), sendTaskModel);
                cancelNotification(sendTaskModel);
                break;
            }
        }
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public void onConnected(SenderTask task) {
    }

    /**
     * Shows or refreshes the ongoing sending notification for one task. With no neighbor it only
     * clears that task's notification. The builder and notification are created on the first call
     * and reused after that. Each call rewrites the ticker and the title with the neighbor's alias
     * and the NotificationQueue size, writes the speed into the text line, and posts it under the
     * task id's hashCode.
     */
    @SuppressLint("StringFormatMatches")
    public void showSendingNotification(Neighbor neighbor, Context context, SenderTask task, SendTaskModel sendTaskModel) {
        if (neighbor == null) {
            cancelNotification(sendTaskModel);
            return;
        }
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))//设置大图标
                    .setSmallIcon(R.mipmap.icon_play) //设置小图标
                    .setWhen(System.currentTimeMillis()) //设置通知产生时间
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setAutoCancel(true) //设置自动取消
                    .setContentInfo(AppContext.getContext().getString(R.string.share_notify_detail)) //在通知的右侧设定第二个详细信息的文本内容
                    .setOngoing(false)
                    .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, ShareWaitSendActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

        }
        if (notification == null) {
            notification = notificationBuilder.build();
            // From API 21 on, the framework right_icon view is hidden in each content, heads-up
            // and big view that exists; getIdentifier returns 0 when the id is not found, which
            // the check below skips.
            if (Build.VERSION.SDK_INT >= 21) {
                //remove big_right_icon
                int big_right_icon = context.getResources().getIdentifier("right_icon", "id", android.R.class.getPackage().getName());
                if (big_right_icon != 0) {
                    if (notification.contentView != null) {
                        notification.contentView.setViewVisibility(big_right_icon, View.INVISIBLE);
                    }
                    if (notification.headsUpContentView != null) {
                        notification.headsUpContentView.setViewVisibility(big_right_icon, View.INVISIBLE);
                    }
                    if (notification.bigContentView != null) {
                        notification.bigContentView.setViewVisibility(big_right_icon, View.INVISIBLE);
                    }
                }
            }
            titleViewId = context.getResources().getIdentifier("title", "id", android.R.class.getPackage().getName());
            textViewId = context.getResources().getIdentifier("text", "id", android.R.class.getPackage().getName());
        }

        // The ticker and the title use the same formatted string: the neighbor alias plus the
        // current NotificationQueue size turned into text.
        notification.tickerText = String.format(AppContext.getContext().getString(R.string.share_sending_ttile), neighbor.getAlias(), "" + NotificationQueue.getInstance().size());
        if (notification.contentView != null) {
            notification.contentView.setTextViewText(titleViewId, String.format(AppContext.getContext().getString(R.string.share_sending_ttile), neighbor.getAlias(), "" + NotificationQueue.getInstance().size()));
            // The speed gets the same factor of 1024 used for the row's speed label.
            notification.contentView.setTextViewText(textViewId, String.format(AppContext.getContext().getString(R.string.share_shareing_speed), "" + DurationFormatter.format(task.getSpeed() * 1024)));
        }
        notificationManager.notify(sendTaskModel.getId().hashCode(), notification);
    }

    /**
     * Cancels the notification stored under the task id's hashCode, the same key that both show
     * methods use, so it removes whichever of the two is currently posted for that task.
     */
    public void cancelNotification(SendTaskModel sendTaskModel) {
        NotificationManager notificationManager = (NotificationManager) (AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
        notificationManager.cancel(sendTaskModel.getId().hashCode());
    }

    /**
     * Builds a new finished notification on each call, with maximum priority, auto-cancel and a
     * tap that opens ShareHistoryActivity. It is posted under the task id's hashCode, so it takes
     * the slot the sending notification used. The callers cancel the sending one first.
     */
    public void showSendOverNotification(String taskId, String shareName) {
        Context context = AppHelper.getContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))//设置大图标
                .setSmallIcon(R.mipmap.icon_play)//设置小图标
                .setTicker(context.getString(R.string.send_over))//设置通知到达时在状态栏提示的文本内容
                .setContentTitle(shareName)//设置通知内容的标题
                .setContentText(context.getString(R.string.send_over))
                .setWhen(System.currentTimeMillis()) //设置通知产生时间
                .setPriority(NotificationCompat.PRIORITY_MAX) //设置最高优先级
                .setAutoCancel(true) //设置自动取消
                .setOngoing(false)
                .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, ShareHistoryActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= 21) {
            //remove big_right_icon
            int big_right_icon = context.getResources().getIdentifier("right_icon", "id", android.R.class.getPackage().getName());
            if (big_right_icon != 0) {
                if (notification.contentView != null) {
                    notification.contentView.setViewVisibility(big_right_icon, View.INVISIBLE);
                }
                if (notification.headsUpContentView != null) {
                    notification.headsUpContentView.setViewVisibility(big_right_icon, View.INVISIBLE);
                }
                if (notification.bigContentView != null) {
                    notification.bigContentView.setViewVisibility(big_right_icon, View.INVISIBLE);
                }
            }
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(taskId.hashCode(), notification);
    }

    /**
     * Builds a pause message carrying the task's md5 with message type 0x15 and the app pid,
     * encodes it, and sends it over UDP to the neighbor on NetSettings.udpPort. The local send is
     * paused only after that. With no neighbor the message is encoded but neither sent nor acted
     * on locally.
     */
    void sendPause(SendTaskModel sendTaskModel) {
        PauseSendPayloadEncode pause = new PauseSendPayloadEncode(sendTaskModel.getMd5());
        Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType((byte) 0x15).build();
        SendMessage senderMessage = new SendMessage.SenderMessageBuilder().header(header).body(pause).build();
        byte[] data = new ProtocolEncoder().protoclMessage(senderMessage).build();
        Neighbor neighbor = SenderManager.getInstance().getNeighbor();
        if (null != neighbor) {
            InetAddress address = neighbor.getInetAddress();
            DatagramPacket packet = new DatagramPacket(data, data.length, address, NetSettings.udpPort);
            UdpReceiver.getInstance().sendPacket(packet);
            FileSendManager.getInstance().pause(sendTaskModel.getId());
        }
    }

    /**
     * Works like sendPause but uses message type 0x10 and cancels the local send; with no neighbor
     * nothing is sent and nothing is cancelled locally.
     */
    void sendCancel(SendTaskModel sendTaskModel) {
        CancelSendPayloadEncode senderCancel = new CancelSendPayloadEncode(sendTaskModel.getMd5());
        Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType((byte) 0x10).build();
        SendMessage senderMessage = new SendMessage.SenderMessageBuilder().header(header).body(senderCancel).build();
        byte[] data = new ProtocolEncoder().protoclMessage(senderMessage).build();
        Neighbor neighbor = SenderManager.getInstance().getNeighbor();
        if (null != neighbor) {
            InetAddress address = neighbor.getInetAddress();
            DatagramPacket packet = new DatagramPacket(data, data.length, address, NetSettings.udpPort);
            UdpReceiver.getInstance().sendPacket(packet);
            FileSendManager.getInstance().cancel(sendTaskModel.getId());
        }
    }

    /**
     * Calls the base set directly rather than replaceAt, so tasksByMd5 is not touched; a null
     * model or one that is not in the list is ignored.
     */
    public void refreshItem(SendTaskModel sendTaskModel) {
        if (null != sendTaskModel && datas.contains(sendTaskModel)) {
            int position = datas.indexOf(sendTaskModel);
            super.set(position, sendTaskModel);
        }
    }

    /**
     * Writes a history entry built from the task's name, length, path and type, today's formatted
     * date, the neighbor's alias (null when there is no neighbor) and an md5 freshly computed from
     * the file at the path. It is inserted only if absent, and an RxBus share_send_success event
     * is posted afterwards. Any exception, including one from hashing the file, is printed and
     * swallowed, and no event is posted in that case.
     */
    public void saveToDatabase(SendTaskModel sendTaskModel) {
        try {
            ShareFileEntity shareFileEntity = new ShareFileEntity(10011,
                    sendTaskModel.getFileName(), sendTaskModel.getLength(),
                    DateFormatter.formatDate(new Date()), sendTaskModel.getPath(), sendTaskModel.getType(),
                    1,
                    SenderManager.getInstance().getNeighbor() != null ?
                            SenderManager.getInstance().getNeighbor().getAlias() : null,
                    FileHashUtils.computeMd5(sendTaskModel.getPath()));
            ShareFileDaoImpl.getInstance().insertIfAbsent(shareFileEntity);
            RxBus.get().post("share_send_success", new EventSend(Boolean.TRUE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the neighbor to continue a transfer by sending the task's type, name, md5 and length
     * with message type 0x12. The address is resolved from the neighbor's ip string, and the
     * packet goes out through UdpServerSocket, not the UdpReceiver used by pause and cancel. A
     * failed lookup or send is caught as an IOException and only printed. Local status is not
     * changed here.
     */
    void sendResume(SendTaskModel sendTaskModel) {
        try {
            Neighbor neighbor = SenderManager.getInstance().getNeighbor();
            if (null != neighbor) {
                String desFileName = sendTaskModel.getFileName();
                int fileTyle = sendTaskModel.getType();
                String md5 = sendTaskModel.getMd5();
                long fileSize = sendTaskModel.getLength();
                SenderRequestContiuePayloadEncode senderRequestPayload = new SenderRequestContiuePayloadEncode(fileTyle,
                        desFileName, md5, fileSize);
                Header header = new Header.HeaderBuilder().pid(AppContext.getPid()).msgType((byte) 0x12).build();
                SendMessage senderMessage = new SendMessage.SenderMessageBuilder().header(header).body(senderRequestPayload).build();
                byte[] data = new ProtocolEncoder().protoclMessage(senderMessage).build();
                InetAddress address = InetAddress.getByName(neighbor.getIp());
                DatagramPacket datagramPacket = new DatagramPacket(data, data.length, address, NetSettings.udpPort);
                UdpServerSocket.getInstance().sendPacket(datagramPacket);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both set overloads are routed through the locked replace methods so tasksByMd5 follows each
     * replacement.
     */
    @Override
    public void set(int position, SendTaskModel sendTaskModel) {
        replaceAt(position, sendTaskModel);
    }

    @Override
    public void set(SendTaskModel oldT, SendTaskModel newT) {
        replaceTask(oldT, newT);
    }

    @Override
    public boolean update(SendTaskModel t) {
        return super.update(t);
    }

    /**
     * Under the lock, a model already in the list (by indexOf) replaces its entry in place.
     * Otherwise it is appended and indexed by md5. For example, adding a model equal to the one at
     * position 2 replaces position 2 and keeps the size the same. A null model is appended but not
     * indexed.
     */
    public void upsert(SendTaskModel sendTaskModel) {
        synchronized (lock) {
            if (sendTaskModel != null && datas.contains(sendTaskModel)) {
                int index = datas.indexOf(sendTaskModel);
                replaceAt(index, sendTaskModel);
                return;
            }
            super.add(sendTaskModel);
            if (sendTaskModel != null) {
                tasksByMd5.put(sendTaskModel.getMd5(), sendTaskModel);
            }
        }
    }

    /**
     * Position of the last row, or -1 when the list is empty.
     */
    public int lastIndex() {
        return datas.size() - 1;
    }

    /**
     * Replaces the stored entry when the model is already in the list, except that an incoming -3
     * cannot replace an entry already at -7. Both paths return false. A model that is not in the
     * list is ignored.
     */
    public boolean refreshIfChanged(SendTaskModel sendTaskModel) {
        if (sendTaskModel != null && datas.contains(sendTaskModel)) {
            int index = datas.indexOf(sendTaskModel);
            SendTaskModel existing = datas.get(index);
            // a task already marked -7 is not overwritten by a later -3
            if (existing.getStatus() == -7 && sendTaskModel.getStatus() == -3) {
                return false;
            }
            replaceAt(index, sendTaskModel);
        }
        return false;
    }

    /**
     * Linear scan returning the first task whose imei and md5 both match, or null;
     * TextUtils.equals treats two nulls as equal, so null arguments match tasks that have null
     * fields.
     */
    public SendTaskModel findTask(String destinationImei, String md5) {
        for (SendTaskModel data : datas) {
            if (TextUtils.equals(data.getImei(), destinationImei) && TextUtils.equals(data.getMd5(), md5)) {
                return data;
            }
        }
        return null;
    }

    /**
     * applyStatuses runs on a BackgroundExecutor thread, and each result it emits is delivered on
     * the main thread to a SenderStatusSubscriber bound to this adapter.
     */
    public void syncStatuses(List<Status> statuses) {
        Observable
                .<SenderStatusResult>create(subscriber -> applyStatuses(statuses, subscriber))
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SenderStatusSubscriber(this));
    }

    /**
     * Applies statuses reported by md5 under the lock. A status is skipped when its md5 is not
     * indexed, when it equals the task's current status, or when it is not -6, -3 or 5. Code 5
     * also needs StateRules.isValidState to accept the code StatusStore holds for the md5, and -3
     * needs StatusStore to hold -3 already. For example, a reported -3 while the store holds 3 is
     * dropped. A null or empty list returns without emitting anything.
     */
    void applyStatuses(List statuses, Subscriber subscriber) {
        if (statuses != null && !statuses.isEmpty()) {
            synchronized (lock) {
                for (Object object : statuses) {
                    Status status = (Status) object;
                    SendTaskModel task = tasksByMd5.get(status.getMd5());
                    byte existingStatus = StatusStore.getInstance().getStatusCode(status.getMd5());
                    if (task == null) {
                        continue;
                    }
                    StatusStore.getInstance().getStatuses();
                    if (task.getStatus() == status.getStatus()) {
                        continue;
                    }
                    // only statuses -6, -3 and 5 reported by the receiver are applied
                    if (!(status.getStatus() == -6
                            || status.getStatus() == -3
                            || status.getStatus() == 5)) {
                        continue;
                    }
                    if (status.getStatus() == 5
                            && !StateRules.isValidState(existingStatus)) {
                        continue;
                    }
                    if (status.getStatus() == -3
                            && existingStatus != -3) {
                        continue;
                    }
                    // The row position is taken before the status is changed; it goes both to the
                    // main-thread runnable and to the emitted result.
                    final int index = datas.indexOf(task);
                    task.setStatus(status.getStatus());
                    // A finished task has its byte count set to the full length, so the redrawn
                    // bar is complete.
                    if (status.getStatus() == -3) {
                        task.setFinished(task.getLength());
                    }
                    MainThreadRunner.getInstance().post(new SendStatusRunnable(this, task, index));
                    subscriber.onNext(new SenderStatusResult(index, task));
                    // The new status is saved by task id after the UI updates are queued.
                    SqliteSendTaskDao.getInstance().updateStatus(task.getId(), status.getStatus());
                }
                subscriber.onCompleted();
            }
        }
    }

    /**
     * Under the lock, the md5 index is cleared and rebuilt from the new list before the base list
     * is swapped, so no entry from the old list stays in tasksByMd5.
     */
    @Override
    public void replaceAll(List<SendTaskModel> datas) {
        synchronized (lock) {
            tasksByMd5.clear();
            indexTasks(datas);
            super.replaceAll(datas);
        }
    }

    /**
     * Replaces the entry at the position through the base set and then indexes the new model by
     * its md5; a null model is stored but not indexed.
     */
    public void replaceAt(int position, SendTaskModel sendTaskModel) {
        synchronized (lock) {
            super.set(position, sendTaskModel);
            if (sendTaskModel != null) {
                tasksByMd5.put(sendTaskModel.getMd5(), sendTaskModel);
            }
        }
    }

    /**
     * Replaces the old model with the new one through the base set and indexes the new model by
     * its md5; the old model's key is left in tasksByMd5 if its md5 differs.
     */
    public void replaceTask(SendTaskModel oldModel, SendTaskModel sendTaskModel) {
        synchronized (lock) {
            super.set(oldModel, sendTaskModel);
            if (sendTaskModel != null) {
                tasksByMd5.put(sendTaskModel.getMd5(), sendTaskModel);
            }
        }
    }

}
