/*
 * One native ad from the response: its pubContent, landing page URL and an EventTrack holding the
 * impression and click trackers.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

public class NativeAds {
    private String pubContent;
    private String landingPage;
    /**
     * Null when the ad has no tracking block, so reaching its URLs takes null checks at each
     * level.
     */
    private EventTrack eventTracking;

    public String getPubContent() {
        return pubContent;
    }

    public void setPubContent(String pubContent) {
        this.pubContent = pubContent;
    }

    public String getLandingPage() {
        return landingPage;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    public EventTrack getEventTracking() {
        return eventTracking;
    }

    public void setEventTracking(EventTrack eventTracking) {
        this.eventTracking = eventTracking;
    }
}
