// Stand-in for the Airpush SDK's in-ad browser: never started here (no ad fills).
package com.adsdk.player;

import android.app.Activity;

public class BrowserActivity extends Activity {
}
