/*
 * Carries one banner entry: its landing and screenshot URLs, an EventTrack object and a request
 * ID. Every field is public and also has a plain getter and setter, so both paths read and write
 * the same value.
 */
package com.evsatix.player.bean;

import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;

public class CarouselFigureBannerBean {
    public EventTrack eventTrackin;
    public String requestId;

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String landingUrl;

    public String getScreenshotsUrl() {
        return screenshotsUrl;
    }

    public void setScreenshotsUrl(String screenshotsUrl) {
        this.screenshotsUrl = screenshotsUrl;
    }

    public String screenshotsUrl;

    public EventTrack getEventTrackin() {
        return eventTrackin;
    }

    public void setEventTrackin(EventTrack eventTrackin) {
        this.eventTrackin = eventTrackin;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
