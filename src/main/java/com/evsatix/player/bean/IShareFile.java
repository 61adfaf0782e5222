package com.evsatix.player.bean;

import android.os.Parcelable;

public interface IShareFile extends Parcelable {
    public static final int TYPE_APP = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_MUSIC = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_CONTACT = 5;
    public static final int TYPE_DOC = 6;

    /**
     * 获得文件名
     * @return
     */
    String getFileName();

    /**
     * 获得文件路径
     * @return
     */
    String getPath();

    /**
     * 设置文件路径
     * @param path
     */
    void setPath(String path);

    /**
     * 应用是否被选择
     * @return true 被选中，false 未被选中
     */
    boolean isSelected();

    /**
     * 应用选择接口
     * @param selected
     */
    void setSelected(boolean selected);

    /**
     * 获得应用大小
     * @return 应用大小
     */
    long getSize();

    /**
     * 设置应用大小
     * @param size 应用大小
     */
    void setSize(long size);

    /**
     * 设置文件名
     * @param name
     */
    void setFileName(String name);

    /**
     * 获得发送类型
     * @return 发送类型
     */
    int getSendType();

    /**
     * 设置发送类型
     * @param sendType 发送类型
     */
    void setSendType(int sendType);
}
