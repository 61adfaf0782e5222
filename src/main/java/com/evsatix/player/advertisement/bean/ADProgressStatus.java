/*
 * Carries a mutable int position and a called flag, both taken from the constructor, beside
 * constants that number the quartile marks of video playback.
 */
package com.evsatix.player.advertisement.bean;

public class ADProgressStatus {

    /**
     * Zero stands for no quartile, and the three marks after it count up by one.
     */
    public static final int INVAILD_QUARTILE = 0;
    public static final int FIRST_QUARTILE = 1;          //视频播放到25%
    public static final int MID_POINT = 2;               //视频播放到50%
    public static final int THIRD_QUARTILE = 3;          //视频播放到75%

    private int position;
    private boolean called;

    public ADProgressStatus(int position, boolean called) {
        this.position = position;
        this.called = called;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCalled() {
        return called;
    }

    public void setCalled(boolean called) {
        this.called = called;
    }
}
