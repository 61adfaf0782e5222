/*
 * Base for the app's notifications. Subclasses build a Notification in create(), and show() posts
 * it through the system NotificationManager under the tag and id from getTag() and getId();
 * cancle() removes it using that same pair.
 */
package com.evsatix.player.widget.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public abstract class BaseNotification {
    protected final int DEFAULT_ID;
    protected final String DEFAULT_TAG;
    protected Context mContext;
    protected NotificationManager mNotificationManager;
    protected Notification notification;
    private boolean showed;

    public BaseNotification(Context context) {
        super();
        this.DEFAULT_ID = 0;
        this.DEFAULT_TAG = "default_tag";
        this.mContext = context;
        // The NotificationManager is looked up once, so the context must be usable at
        // construction.
        this.mNotificationManager = ((NotificationManager) context.getSystemService("notification"));
    }

    protected abstract Notification create();

    protected int getId() {
        return 0;
    }

    protected String getTag() {
        return "default_tag";
    }

    public void show() {
        if (!this.showed) {
            // A new Notification is built on every call and replaces the stored one; a null result
            // posts nothing.
            this.notification = this.create();
            if (this.notification != null) {
                this.mNotificationManager.notify(this.getTag(), this.getId(), this.notification);
                this.showed = false;
            }
        }
    }

    public void cancle() {
        // Cancels only once a notification has been stored; the tag and id must match those used
        // when posting.
        if (this.notification != null) {
            this.mNotificationManager.cancel(this.getTag(), this.getId());
        }
    }
}
