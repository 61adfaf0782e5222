/*
 * Builds notifications whose look subclasses shape through hooks. create calls makeNotifyLayout
 * for a layout id, makeClickIntent for the tap action, initNotifyLayout to fill the RemoteViews,
 * and last initFlag on the built Notification. The result is ongoing, not auto-cancelled, and at
 * priority 2.
 */
package com.evsatix.player.widget.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bfmovies.R;

public abstract class BaseViewNotification extends BaseNotification {
    protected Message pushMessage;

    public BaseViewNotification(Context context, Message pushMessage) {
        super(context);
        this.pushMessage = pushMessage;
    }

    @Override
    protected Notification create() {
        int layoutId = this.makeNotifyLayout();
        PendingIntent clickIntent = this.makeClickIntent();
        // The RemoteViews is made even for layout -1 and handed to initNotifyLayout, but it is
        // attached only when a real layout id is returned.
        RemoteViews views = new RemoteViews(this.mContext.getPackageName(), layoutId);
        this.initNotifyLayout(views);
        String title = this.pushMessage.getTitle();
        String content = this.pushMessage.getContent();
        new NotificationCompat.BigTextStyle().setBigContentTitle("查看详情");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext).setSmallIcon(R.mipmap.ic_launcher, 0).setAutoCancel(false).setTicker(content).setOngoing(true).setPriority(2);
        // -1 means no custom layout: plain title and text
        if (layoutId == -1) {
            builder.setContentTitle(title).setContentText(content);
        } else {
            builder.setContent(views);
        }
        if (clickIntent != null) {
            builder.setContentIntent(clickIntent);
        }
        Notification notification = builder.build();
        if (layoutId != -1) {
            // API 16 and up also use the custom view in expanded form, and API 10 and below get
            // contentView set directly.
            if (Build.VERSION.SDK_INT >= 16) {
                notification.bigContentView = views;
            }
            if (Build.VERSION.SDK_INT <= 10) {
                notification.contentView = views;
            }
        }
        // initFlag runs last, so it sees the final notification and can change its flags.
        this.initFlag(notification);
        return notification;
    }

    protected int makeNotifyLayout() {
        return -1;
    }

    protected void initNotifyLayout(RemoteViews views) {
    }

    protected PendingIntent makeClickIntent() {
        return null;
    }

    protected void initFlag(Notification notification) {
    }
}
