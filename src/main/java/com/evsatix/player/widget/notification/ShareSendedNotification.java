/*
 * Notification shown after a share, filling a custom layout's title and content views with the
 * given strings; it has no tap action.
 */
package com.evsatix.player.widget.notification;

import android.app.PendingIntent;
import android.widget.RemoteViews;

import com.bfmovies.R;
import com.evsatix.player.common.AppHelper;

public class ShareSendedNotification extends BaseViewNotification {
    private RemoteViews expandedView;

    public ShareSendedNotification(String title, String content) {
        super(AppHelper.getContext(), new NormalPushMessage<>(title, content, null));
    }

    @Override
    protected PendingIntent makeClickIntent() {
        return null;
    }

    @Override
    protected int makeNotifyLayout() {
        return R.layout.view_notice_shared_notifiy;
    }

    @Override
    protected void initNotifyLayout(RemoteViews expandedView) {
        String title = this.pushMessage.getTitle();
        String content = this.pushMessage.getContent();
        // Unlike SendMintorNotification, the text is set without an empty check, so a null title
        // or content is passed straight to the views.
        expandedView.setTextViewText(R.id.title, title);
        expandedView.setTextViewText(R.id.content, content);
        this.expandedView = expandedView;
    }
}
