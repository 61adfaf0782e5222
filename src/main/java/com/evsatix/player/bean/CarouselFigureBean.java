/*
 * One carousel slide: an image and a value whose meaning depends on type, plus ad fields for a
 * landing URL, request id, event tracking and a Facebook NativeAd.
 */
package com.evsatix.player.bean;

import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.facebook.ads.NativeAd;

public class CarouselFigureBean {
    /**
     * Type values are 1 for link, 2 for movie and 3 for banner; the type field holds one of them.
     */
    public static final int CAROUSEL_FIGURE_TYPE_LINK = 1;
    public static final int CAROUSEL_FIGURE_TYPE_MOVIE = 2;
    public static final int CAROUSEL_FIGURE_TYPE_BANNER = 3;

    private int type;
    private String imgUrl;
    private String value;
    private String landingUrl;
    private String requestId;
    private EventTrack eventTrackin;
    private NativeAd nativeAd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * landingUrl, requestId and eventTrackin have getters but no setters in this class.
     */
    public String getLandingUrl() {
        return landingUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public EventTrack getEventTrackin() {
        return eventTrackin;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
