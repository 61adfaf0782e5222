/*
 * Ongoing notification for outgoing file transfers, posted under tag "shareing" and id 1000.
 * Building it through create registers the instance as the TransferNoticeDispatcher listener.
 * Progress, pause, cancel, error and completed events then rewrite the custom layout's title and
 * content, and repost or cancel the notification. Started, connected, warn and pending events
 * change nothing.
 */
package com.evsatix.player.widget.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bfmovies.R;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.views.adapters.TransferNoticeDispatcher;

public class SendMintorNotification extends BaseViewNotification implements TransferNoticeDispatcher.TransferEventListener {
    private RemoteViews expandedView;

    public SendMintorNotification() {
        // Title, content and type are all null, so initNotifyLayout leaves the layout text
        // untouched and only event updates fill it.
        super(AppHelper.getContext(), new NormalPushMessage<>(null, null, null));
    }

    @Override
    protected PendingIntent makeClickIntent() {
        return null;
    }

    @Override
    protected int makeNotifyLayout() {
        return R.layout.view_sender_mintor_notifiy;
    }

    @Override
    protected void initNotifyLayout(RemoteViews expandedView) {
        String title = this.pushMessage.getTitle();
        String content = this.pushMessage.getContent();
        if (!TextUtils.isEmpty(title)) {
            expandedView.setTextViewText(R.id.title, title);
        }
        if (!TextUtils.isEmpty(content)) {
            expandedView.setTextViewText(R.id.content, content);
        }
        // The views are kept so later events can edit them. Before create has run, the update
        // methods find no views and do nothing.
        this.expandedView = expandedView;
        TransferNoticeDispatcher.getInstance().setListener(this);
    }

    private void updateCompleted(String peerName) {
        // Completion hides the title (8 is View.GONE), sets the content to "传输完成" (transfer
        // complete), sets flags to 2 (FLAG_ONGOING_EVENT) and then cancels the posted entry.
        if ((this.expandedView != null) && (this.mNotificationManager != null)) {
            this.expandedView.setViewVisibility(R.id.title, 8);
            this.expandedView.setTextViewText(R.id.content, "传输完成");
            this.notification.flags = 2;
            this.mNotificationManager.cancel(this.getTag(), this.getId());
        }
    }

    private void updateProgress(String peerName, int fileCount, String speed) {
        if ((this.expandedView != null) && (this.mNotificationManager != null)) {
            // The title reads "sending N files to peer" and the content shows the speed. The
            // stored notification is reposted so the changes appear; peer "Pad" with 3 files gives
            // "正在向Pad发送3个文件".
            this.expandedView.setTextViewText(R.id.title, "正在向" + peerName + "发送" + fileCount + "个文件");
            this.expandedView.setTextViewText(R.id.content, "传输速度：" + speed);
            this.mNotificationManager.notify(this.getTag(), this.getId(), this.notification);
        }
    }

    private void updatePuase(String peerName, int fileCount) {
        if ((this.expandedView != null) && (this.mNotificationManager != null)) {
            // The paused text is written into the views without reposting; with exactly one file
            // the notification is cancelled instead.
            this.expandedView.setTextViewText(R.id.content, "已暂停");
            if (fileCount == 1) {
                this.mNotificationManager.cancel(this.getTag(), this.getId());
            }
        }
    }

    private void updateCancel(String peerName, int fileCount) {
        if ((this.expandedView != null) && (this.mNotificationManager != null)) {
            // Same pattern as pause, with the text "已取消" (canceled); only a single-file transfer
            // cancels the notification.
            this.expandedView.setTextViewText(R.id.content, "已取消");
            if (fileCount == 1) {
                this.mNotificationManager.cancel(this.getTag(), this.getId());
            }
        }
    }

    private void updateError(String peerName, int fileCount) {
        if ((this.expandedView != null) && (this.mNotificationManager != null)) {
            // On error the title is set, then hidden, and the content reads "传输错误" (transfer
            // error); with one file the notification is cancelled.
            this.expandedView.setTextViewText(R.id.title, "正在向" + peerName + "发送" + fileCount + "个文件");
            this.expandedView.setViewVisibility(R.id.title, 8);
            this.expandedView.setTextViewText(R.id.content, "传输错误");
            if (fileCount == 1) {
                this.mNotificationManager.cancel(this.getTag(), this.getId());
            }
        }
    }

    public void sendBroadCast(String filePath) {
        Intent intent = new Intent();
        // Broadcasts a custom download-complete action, with the path under the extra "file_path".
        intent.setAction("android.intent.action.ZED_DOWNLOAD_COMPLETE");
        intent.putExtra("file_path", filePath);
        this.mContext.sendBroadcast(intent);
    }

    @Override
    public void started(String peerName, int fileCount) {
    }

    @Override
    public void connected(String peerName, int fileCount) {
    }

    @Override
    public void progress(String peerName, int fileCount, String speed) {
        this.updateProgress(peerName, fileCount, speed);
    }

    @Override
    public void completed(String peerName) {
        this.updateCompleted(peerName);
    }

    @Override
    public void paused(String peerName, int fileCount) {
        this.updatePuase(peerName, fileCount);
    }

    @Override
    public void error(String peerName, int fileCount) {
        this.updateError(peerName, fileCount);
    }

    @Override
    public void warn(String peerName, int fileCount) {
    }

    @Override
    public void pending(String peerName, int fileCount) {
    }

    @Override
    public void canceled(String peerName, int fileCount) {
        this.updateCancel(peerName, fileCount);
    }

    @Override
    protected int getId() {
        // A fixed id and tag make show, notify and cancel all target the same single entry.
        return 1000;
    }

    @Override
    protected String getTag() {
        return "shareing";
    }
}
