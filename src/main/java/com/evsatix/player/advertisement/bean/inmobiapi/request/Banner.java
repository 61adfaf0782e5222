/*
 * Request object for a banner size; fastjson writes the width and height under the keys w and h.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class Banner {

    /**
     * Fields are primitive ints, so an unset size is written as 0 rather than left out.
     */
    @JSONField(name = "w")
    private int w;
    @JSONField(name = "h")
    private int h;

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
