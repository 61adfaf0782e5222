// Stand-in for the Airpush SDK's notification ads: shows nothing.
package com.adsdk.player;

import android.content.Context;

final class AdNotifier {
    AdNotifier(Context context) {
    }
}
