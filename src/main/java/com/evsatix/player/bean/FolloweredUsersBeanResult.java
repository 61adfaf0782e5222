/*
 * Wrapper that fastjson fills with the followed-user list of a response.
 */
package com.evsatix.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FolloweredUsersBeanResult {

    /**
     * The JSON key followeredUsers maps onto this field; an absent key leaves the list null.
     */
    @JSONField(name = "followeredUsers")
    List<FolloweredUsersBean> resources;

    public List<FolloweredUsersBean> getResources() {
        return resources;
    }

    public void setResources(List<FolloweredUsersBean> resources) {
        this.resources = resources;
    }
}
