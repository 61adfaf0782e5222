// Stand-in for the support library's MultiDex: modern Android loads every dex itself, so install does nothing.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
