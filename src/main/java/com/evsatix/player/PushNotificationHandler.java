/*
 * Subclass of ah whose k method logs the message and walks the entries of msg.E, then returns
 * whatever the superclass k builds for the same context and message.
 */
package com.evsatix.player;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.umeng.message.ah;
import com.umeng.message.b.C;

import java.util.Map;

class PushNotificationHandler extends ah {

    final PlayerApplication application;

    PushNotificationHandler(PlayerApplication application) {
        this.application = application;
    }

    @Override
    public Notification k(Context context, C msg) {
        // A null message skips the logging and still reaches the superclass call at the end.
        if (msg != null) {
            Log.d("PlayerApplication", "getNotification() uMessage" + msg.a().toString());
            if (msg.E != null) {
                for (Map.Entry<String, String> entry : msg.E.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null && key.equals("fileId") && value != null) {

                    }

                }
            }
        }
        return super.k(context, msg);
    }
}
