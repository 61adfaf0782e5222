/*
 * Plain data object for the app section of the request; fastjson writes each field under the JSON
 * key named in its annotation.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.request;

import com.alibaba.fastjson.annotation.JSONField;

public class App {
    @JSONField(name = "id")
    private String id;
    @JSONField(name = "bundle")
    private String bundle;
    /**
     * The Java field is appExt but its JSON key is ext. It stays null until setAppExt is called,
     * and fastjson by default leaves null fields out of the output.
     */
    @JSONField(name = "ext")
    private AppExt appExt;

    public void setId(String id) {
        this.id = id;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setAppExt(AppExt appExt) {
        this.appExt = appExt;
    }

    public String getId() {
        return id;
    }

    public String getBundle() {
        return bundle;
    }

    public AppExt getAppExt() {
        return appExt;
    }
}
