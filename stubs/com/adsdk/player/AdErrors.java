// Stand-in for the Airpush SDK's error types.
package com.adsdk.player;

public final class AdErrors {
    public enum AdErrorType {
        NO_FILL, NETWORK, INTERNAL, INTEGRATION
    }
}
