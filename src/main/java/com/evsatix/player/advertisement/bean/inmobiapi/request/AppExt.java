/*
 * Holds the single reftag value that App writes under its ext key.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class AppExt {
    @JSONField(name = "reftag")
    private String reftag;

    public void setReftag(String reftag) {
        this.reftag = reftag;
    }

    public String getReftag() {
        return reftag;
    }
}
