/*
 * Pairs a cached video entity with a boolean flag and a path string. The only constructor takes
 * all three, and the setters let callers replace each one afterwards.
 */
package com.evsatix.player.bean;

import com.evsatix.player.player.scan.entity.CacheVideoEntity;

public class PrivateScopeBean {
    private boolean isRight;
    private CacheVideoEntity videoModel;

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public CacheVideoEntity getVideoModel() {
        return videoModel;
    }

    public void setVideoModel(CacheVideoEntity videoModel) {
        this.videoModel = videoModel;
    }

    public PrivateScopeBean(boolean isRight, CacheVideoEntity videoModel,String newPath) {
        this.isRight = isRight;
        this.videoModel = videoModel;
        this.newPath = newPath;
    }

    /**
     * Declared after the constructor but has no initializer, so the value the constructor assigns
     * is kept.
     */
    private String newPath;

    public String getNewPath() {
        return newPath;
    }

    public void setNewPath(String newPath) {
        this.newPath = newPath;
    }
}
