/*
 * Read by DownloadListener on every callback; false suppresses its Log.d output.
 */
package com.evsatix.downloader.config;

/**
 * 下载库全局配置
 */
public class DownloadConfig {
    public static boolean enableLog = false;
}
