// Stand-in for Umeng push's PushAgent (obfuscated j): no push service here; registering ends in the callback's failure on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.e.B;

public class j {
    private static j instance;
    private final B tagManager = new B();

    public static synchronized j a(Context context) {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    public void b(String resourcePackageName) {
    }

    public void a(boolean debugMode) {
    }

    public void a(aj notificationClickHandler) {
    }

    public void b(ah messageHandler) {
    }

    public B c() {
        return tagManager;
    }

    public void a(D callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a("-1", "push service not available"));
    }
}
