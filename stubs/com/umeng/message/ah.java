// Stand-in for Umeng push's message handler (obfuscated ah; k = getNotification, null means the default one). No push ever arrives here.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.b.C;

public class ah {
    public Notification k(Context context, C message) {
        return null;
    }
}
