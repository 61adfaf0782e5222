/*
 * Holds one splash-screen entry read and written through plain getters and setters: a string id,
 * an update time kept as a long, an image address, an int link type and a link string. Nothing in
 * the class checks or converts the values, so every field starts as null or zero until set.
 */
package com.evsatix.player.bean;

public class SplashScreenBean {
    private String id;
    private long updateTime;
    private String imageUrl;
    private int linkType;
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
