/*
 * Builds a big-picture notification from a BigTextMessage, using the launcher icon as the small
 * icon, the large icon and the expanded picture. It is auto-cancelled on tap and is not ongoing.
 */
package com.evsatix.player.widget.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.bfmovies.R;

public class BaseBigPicNofication extends BaseNotification {
    protected BigTextMessage pushMessage;

    public BaseBigPicNofication(Context context, BigTextMessage pushMessage) {
        super(context);
        this.pushMessage = pushMessage;
    }

    @Override
    protected Notification create() {
        String title = this.pushMessage.getTitle();
        String content = this.pushMessage.getContent();
        String subText = this.pushMessage.getSubText();
        String contentInfo = this.pushMessage.getContentInfo();
        // makeClickIntent returns null here unless a subclass overrides it, so by default tapping
        // opens nothing.
        PendingIntent intent = this.makeClickIntent();
        // The message title goes into setContentText, and the content goes into setContentTitle
        // and the ticker; priority 2 is PRIORITY_MAX.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext).setAutoCancel(true).setContentIntent(intent).setContentText(title).setContentTitle(content).setDefaults(4).setLargeIcon(BitmapFactory.decodeResource(this.mContext.getResources(), R.mipmap.ic_launcher)).setOngoing(false).setSubText(subText).setContentInfo(contentInfo).setTicker(content).setPriority(2).setSmallIcon(R.mipmap.ic_launcher, 0);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(BitmapFactory.decodeResource(this.mContext.getResources(), R.mipmap.ic_launcher));
        builder.setStyle(style);
        return builder.build();
    }

    protected PendingIntent makeClickIntent() {
        return null;
    }

    /**
     * create in this class never calls this hook.
     */
    protected void initFlag(Notification notification) {
    }
}
