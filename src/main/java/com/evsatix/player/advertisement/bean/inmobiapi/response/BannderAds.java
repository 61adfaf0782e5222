/*
 * Response item holding one banner ad's pubContent string, null when absent.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

public class BannderAds {
    private String pubContent;

    public String getPubContent() {
        return pubContent;
    }

    public void setPubContent(String pubContent) {
        this.pubContent = pubContent;
    }
}
