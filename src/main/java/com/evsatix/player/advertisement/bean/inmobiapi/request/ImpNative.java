/*
 * Native-slot settings holding only layout, an int that starts at 0.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class ImpNative {

    @JSONField(name = "layout")
    private int layout = 0;

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }
}
