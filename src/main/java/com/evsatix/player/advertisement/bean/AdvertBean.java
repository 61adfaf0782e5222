/*
 * Holds one ad result. It has slots for a NativeAds payload and an InStream payload, a request id,
 * and a showed flag, all set and read through plain accessors.
 */
package com.evsatix.player.advertisement.bean;

import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAds;
import com.evsatix.player.advertisement.bean.protocol2.InStream;

public class AdvertBean {

    /**
     * Key names for a native ad's display fields. They are plain string constants that no instance
     * state depends on.
     */
    public static final String TITLE = "title";
    public static final String ICON = "icon";
    public static final String DESCRIPTION = "description";
    public static final String RATING = "rating";
    public static final String CTA = "cta";
    public static final String landingurl = "landingUrl";

    private NativeAds nativeAds;

    private InStream inStream;

    /**
     * False after the no-argument constructor; only the boolean constructor or setShowed change
     * it.
     */
    private boolean showed;

    private String requestId;

    public AdvertBean() {
    }

    public AdvertBean(boolean showed) {
        this.showed = showed;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public NativeAds getNativeAds() {
        return nativeAds;
    }

    public void setNativeAds(NativeAds nativeAds) {
        this.nativeAds = nativeAds;
    }

    public InStream getInStream() {
        return inStream;
    }

    public void setInStream(InStream inStream) {
        this.inStream = inStream;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
