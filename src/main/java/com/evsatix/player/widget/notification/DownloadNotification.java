/*
 * Builds and updates a download-status notification whose click opens DownLoadMainActivity. The
 * constructor builds the notification through the base class's create. initNotifyLayout fills the
 * first title and content and keeps the RemoteViews, which the show methods later rewrite before
 * reposting the same notification object.
 */
package com.evsatix.player.widget.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bfmovies.R;
import com.evsatix.player.own.views.impl.activity.DownLoadMainActivity;

public class DownloadNotification extends BaseViewNotification {
    /**
     * Set only in initNotifyLayout, while the show methods dereference it, so that call must come
     * before them.
     */
    private RemoteViews expandedView;

    public DownloadNotification(Context context, Message message) {
        super(context, message);
        this.notification = this.create();
    }

    @Override
    protected PendingIntent makeClickIntent() {
        Intent intent = new Intent(this.mContext, DownLoadMainActivity.class);
        intent.putExtra("notice", this.pushMessage.getType());
        // The request code comes from the message type, so messages of different types get
        // separate PendingIntents.
        return PendingIntent.getActivity(this.mContext, Integer.valueOf(this.pushMessage.getType()).intValue(), intent, 134217728);
    }

    @Override
    protected int makeNotifyLayout() {
        return R.layout.view_sender_mintor_notifiy;
    }

    @Override
    protected void initNotifyLayout(RemoteViews expandedView) {
        this.expandedView = expandedView;
        String title = this.pushMessage.getTitle();
        String content = this.pushMessage.getContent();
        // An empty or null field leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            expandedView.setTextViewText(R.id.title, title);
        }
        if (!TextUtils.isEmpty(content)) {
            expandedView.setTextViewText(R.id.content, content);
        }
    }

    public void showProgressNotify(String title, String content, String status) {
        this.expandedView.setTextViewText(R.id.tv_title, title);
        this.expandedView.setTextViewText(R.id.tv_content, content);
        this.expandedView.setTextViewText(R.id.tv_status, status);
        this.mNotificationManager.notify(this.getTag(), this.getId(), this.notification);
    }

    public void showCompletedNotify(int id, String title, String content, String status) {
        this.expandedView.setTextViewText(R.id.tv_title, title);
        this.expandedView.setTextViewText(R.id.tv_content, content);
        this.expandedView.setTextViewText(R.id.tv_status, status);
        // Posts under the caller's id rather than getId(), so it replaces the progress
        // notification only when the ids match.
        this.mNotificationManager.notify(this.getTag(), id, this.notification);
    }

    public void cancel(int id) {
        if (this.notification != null) {
            this.mNotificationManager.cancel(this.getTag(), id);
        }
    }

    public void cancelAll() {
        if (this.notification != null) {
            // Removes every notification this app posted, not only this one.
            this.mNotificationManager.cancelAll();
        }
    }
}
