/*
 * Common shape of a radar point: a display alias and a header index, each readable and settable.
 */
package com.evsatix.fileshare.protocol.model;

/**
 * 雷达界面上的一个点: 发送端的热点或接收端的邻居
 */
public abstract class SharePoint {
    public abstract String getAlias();

    public abstract void setAlias(String alias);

    public abstract int getHeaderIndex();

    public abstract void setHeaderIndex(int headerIndex);
}
