// Stand-in for the Airpush SDK's per-request ad settings; errors go to the ad listener.
package com.adsdk.player;

final class AdConfig {
    private final String unitId;
    private final ab listener;

    AdConfig(String unitId, ab listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    String getId() {
        return unitId;
    }

    String getUnitId() {
        return unitId;
    }

    int getType() {
        return 0;
    }

    int getCloseAction() {
        return 0;
    }

    int getIconClickAction() {
        return 0;
    }

    void onError(AdErrors.AdErrorType type, String message) {
        listener.a(ab.A.valueOf(type.name()), message);
    }

    void addError(AdErrors.AdErrorType type, String message) {
        AdLog.warn(type + ": " + message);
    }
}
