/*
 * Message carrying the extra text a big-style notification can show: sub text, content info,
 * expanded content and its title, and summary text. All are plain strings set at construction and
 * changeable through setters.
 */
package com.evsatix.player.widget.notification;

public class BigTextMessage extends Message {
    private String BigContentTitle;
    private String ContentInfo;
    private String SubText;
    private String bigContent;
    private String summaryText;

    /**
     * Argument order differs from field order: bigContent comes before bigContentTitle, then
     * summaryText follows.
     */
    public BigTextMessage(String title, String content, String subText, String contentInfo, String bigContent, String bigContentTitle, String summaryText) {
        super(title, content);
        this.SubText = subText;
        this.ContentInfo = contentInfo;
        this.bigContent = bigContent;
        this.BigContentTitle = bigContentTitle;
        this.summaryText = summaryText;
    }

    public String getSubText() {
        return this.SubText;
    }

    public void setSubText(String subText) {
        this.SubText = subText;
    }

    public String getContentInfo() {
        return this.ContentInfo;
    }

    public void setContentInfo(String contentInfo) {
        this.ContentInfo = contentInfo;
    }

    public String getBigContent() {
        return this.bigContent;
    }

    public void setBigContent(String bigContent) {
        this.bigContent = bigContent;
    }

    public String getBigContentTitle() {
        return this.BigContentTitle;
    }

    public void setBigContentTitle(String bigContentTitle) {
        this.BigContentTitle = bigContentTitle;
    }

    public String getSummaryText() {
        return this.summaryText;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }
}
