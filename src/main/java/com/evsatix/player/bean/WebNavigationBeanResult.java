/*
 * Holds a list of WebNavigationBean entries under the name sites, which stays null until set.
 */
package com.evsatix.player.bean;

import java.util.List;

public class WebNavigationBeanResult {
    private List<WebNavigationBean> sites;

    public List<WebNavigationBean> getSites() {
        return sites;
    }

    public void setSites(List<WebNavigationBean> sites) {
        this.sites = sites;
    }
}
