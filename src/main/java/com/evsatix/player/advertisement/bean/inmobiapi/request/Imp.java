/*
 * Describes the requested ad slot: tracker type, native or banner settings, extension, and secure
 * flag. ext starts as a new ImpExt and secure starts at 0, while trackertype, native1 and banner
 * start null.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class Imp {
    @JSONField(name = "trackertype")
    private String trackertype;
    /**
     * native is a Java keyword, so the field is named native1 and the annotation maps it back to
     * the JSON key native.
     */
    @JSONField(name = "native")
    private ImpNative native1;
    @JSONField(name = "ext")
    private ImpExt ext = new ImpExt();
    /**
     * This is an Integer rather than an int, so setSecure(null) can clear it.
     */
    @JSONField(name = "secure")
    private Integer secure = 0;
    @JSONField(name = "banner")
    private Banner banner;

    public void setTrackertype(String trackertype) {
        this.trackertype = trackertype;
    }

    public void setNative1(ImpNative native1) {
        this.native1 = native1;
    }

    public void setExt(ImpExt ext) {
        this.ext = ext;
    }

    public String getTrackertype() {
        return trackertype;
    }

    public ImpNative getNative1() {
        return native1;
    }

    public ImpExt getExt() {
        return ext;
    }

    public Integer getSecure() {
        return secure;
    }

    public void setSecure(Integer secure) {
        this.secure = secure;
    }

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }
}
