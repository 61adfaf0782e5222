/*
 * Plain holder for one hot search term, with an id and the keyword text; both stay null until
 * their setters run.
 */
package com.evsatix.player.bean;

public class HotWord {

    private String hotId;
    private String keyword;

    public String getHotId() {
        return hotId;
    }

    public void setHotId(String hotId) {
        this.hotId = hotId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
