/*
 * Holds a list of UserResourceCollectionBean under the name resources, which stays null until set.
 */
package com.evsatix.player.bean;

import java.util.List;

public class UserResourceCollectionBeanResult {
    private List<UserResourceCollectionBean> resources;

    public List<UserResourceCollectionBean> getResources() {
        return resources;
    }

    public void setResources(List<UserResourceCollectionBean> resources) {
        this.resources = resources;
    }
}
