/*
 * Holder for one media file's URL inside a Stream.
 */
package com.evsatix.player.advertisement.bean.protocol2;

public class MediaFile {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
