/*
 * Integer constants for the downloader: the storage kind of a task's destination and the
 * sub-status codes, where the pause states reuse the error values 1 and 3.
 */
package com.evsatix.downloader.core;

/**
 * 存储类型与任务子状态（错误码）
 */
public class DownloadStatus {
    public static final int TYPE_FILE = 0;
    public static final int TYPE_DOCUMENT = 1;

    public static final int ERROR_MOBILE_NETWORK = 1;
    public static final int ERROR_NO_NETWORK = 3;
    public static final int PAUSED_BY_MOBILE = ERROR_MOBILE_NETWORK;
    public static final int PAUSED = ERROR_NO_NETWORK;
    public static final int STATE_PAUSED_BY_MOBILE = PAUSED_BY_MOBILE;
    public static final int STATE_PAUSED = PAUSED;
}
