/*
 * Wraps one private url string; the class declares no accessors for it.
 */
package com.evsatix.player.bean;

public class DownloadListBean {
    private String url;
}
