/*
 * Wraps two int flags and two SplashScreenBean references, newInfo and splashScreenBean, which are
 * separate fields and may hold different entries. The flags are ints rather than booleans, so
 * callers compare them against numeric values.
 */
package com.evsatix.player.bean;

public class SplashScreenCheckBean {
    private int isShow;
    private int isUpdate;
    private SplashScreenBean newInfo;
    private SplashScreenBean splashScreenBean;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public SplashScreenBean getNewInfo() {
        return newInfo;
    }

    public void setNewInfo(SplashScreenBean newInfo) {
        this.newInfo = newInfo;
    }

    public SplashScreenBean getSplashScreenBean() {
        return splashScreenBean;
    }

    public void setSplashScreenBean(SplashScreenBean splashScreenBean) {
        this.splashScreenBean = splashScreenBean;
    }
}
