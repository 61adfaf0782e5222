// Stand-in for the Airpush SDK's full-screen ad activity: never started here (no ad fills).
package com.adsdk.player;

import android.app.Activity;

public class AdActivity extends Activity {
    static boolean isRunning() {
        return false;
    }
}
