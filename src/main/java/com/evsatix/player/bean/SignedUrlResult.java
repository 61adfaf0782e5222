/*
 * Holds a list of signed URL strings, which stays null until set.
 */
package com.evsatix.player.bean;

import java.util.List;

public class SignedUrlResult {
    private List<String> signedUrlBeans;

    public List<String> getSignedUrlBeans() {
        return signedUrlBeans;
    }

    public void setSignedUrlBeans(List<String> signedUrlBeans) {
        this.signedUrlBeans = signedUrlBeans;
    }
}
