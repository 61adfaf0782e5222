/*
 * Wrapper that fastjson fills with the video list of a response.
 */
package com.evsatix.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HotVideoBeanResult {
    /**
     * The JSON key result maps onto this field; an absent key leaves the list null.
     */
    @JSONField(name = "result")
    List<HotVideoBean> resources;

    public List<HotVideoBean> getResources() {
        return resources;
    }

    public void setResources(List<HotVideoBean> resources) {
        this.resources = resources;
    }
}
