/*
 * Request-level extension whose only field starts as the string json. Each new request therefore
 * carries that response format unless setResponseformat changes it.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class Ext {
    @JSONField(name = "responseformat")
    private String responseformat = "json";

    public String getResponseformat() {
        return responseformat;
    }

    public void setResponseformat(String responseformat) {
        this.responseformat = responseformat;
    }
}
