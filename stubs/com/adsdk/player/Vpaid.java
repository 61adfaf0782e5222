// Stand-in for the Airpush SDK's VPAID events.
package com.adsdk.player;

final class Vpaid {
    enum Event {
        AdImpression, AdClickThru, AdVideoComplete, AdSkipped, AdPaused, AdPlaying, AdVideoStart,
        AdVideoFirstQuartile, AdVideoMidpoint, AdVideoThirdQuartile, AdVolumeChange, AdUserClose, AdStopped,
        AdError, AdStarted, AdUserAcceptInvitation, AdUserMinimize, AdLoaded, AdDurationChange,
        AdSkippableStateChange, AdSizeChange, AdInteraction, AdExpandedChange, AdLinearChange, AdRemainingTimeChange
    }
}
