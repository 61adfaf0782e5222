// Stand-in for Umeng push's TagManager (obfuscated B: a(callback, tags) adds tags): no push service here, so the callback hears failure on the main thread.
package com.umeng.message.e;

import android.os.Handler;
import android.os.Looper;

public class B {
    public void a(A callback, String... tags) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(false, null));
    }

    public interface A {
        void a(boolean isSuccess, com.umeng.message.a.b.A.A_2 result);
    }
}
