/*
 * Native ad response: a request id and a list of NativeAds, both left null when absent from the
 * JSON.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

import java.util.List;

public class NativeAdReponse {
    private String requestId;
    private List<NativeAds> ads;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public List<NativeAds> getAds() {
        return ads;
    }

    public void setAds(List<NativeAds> ads) {
        this.ads = ads;
    }
}
