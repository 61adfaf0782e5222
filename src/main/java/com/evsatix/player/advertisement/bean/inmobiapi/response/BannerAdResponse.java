/*
 * Banner response wrapper: a list of BannderAds, left null when the JSON has none.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

import java.util.List;

public class BannerAdResponse {
    private List<BannderAds> ads;

    public List<BannderAds> getAds() {
        return ads;
    }

    public void setAds(List<BannderAds> ads) {
        this.ads = ads;
    }
}
