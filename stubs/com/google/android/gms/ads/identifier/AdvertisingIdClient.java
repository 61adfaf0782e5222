// Stand-in for Google Play services' AdvertisingIdClient: there are no Play services here, so the lookup fails as it does on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static final class Info {
        public String getId() {
            // Null here; the real Info returns the advertising ID.
            return null;
        }

        public boolean isLimitAdTrackingEnabled() {
            return true;
        }
    }
}
