/*
 * Describes one site entry: an id, a title, the site address and an image address. Each is a plain
 * String with no validation, so an empty or malformed address is passed on as given.
 */
package com.evsatix.player.bean;

public class WebNavigationBean {
    private String siteNavigateId;
    private String title;
    private String siteUrl;
    private String imgUrl;

    public String getSiteNavigateId() {
        return siteNavigateId;
    }

    public void setSiteNavigateId(String siteNavigateId) {
        this.siteNavigateId = siteNavigateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
