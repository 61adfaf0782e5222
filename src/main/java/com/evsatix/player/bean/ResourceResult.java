/*
 * Wraps the search-video list that fastjson maps from the JSON key "resources"; the field is
 * package-private, so code in this package can read it directly.
 */
package com.evsatix.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ResourceResult {

    @JSONField(name = "resources")
    List<SearchVideoBean> resources;

    public List<SearchVideoBean> getResources() {
        return resources;
    }

    public void setResources(List<SearchVideoBean> resources) {
        this.resources = resources;
    }
}
