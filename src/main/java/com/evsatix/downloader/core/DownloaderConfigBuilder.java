/*
 * Immutable downloader setting, produced by the nested Builder, which holds how many tasks may
 * download at once until build copies the value.
 */
package com.evsatix.downloader.core;

/**
 * 下载器配置：同时下载的任务数
 */
public class DownloaderConfigBuilder {
    private final int coreNum;

    private DownloaderConfigBuilder(Builder builder) {
        coreNum = builder.coreNum;
    }

    public int getCoreNum() {
        return coreNum;
    }

    public static class Builder {
        /**
         * Defaults to 3; setCoreNum stores any value without range checks.
         */
        private int coreNum = 3;

        public Builder setCoreNum(int coreNum) {
            this.coreNum = coreNum;
            return this;
        }

        public DownloaderConfigBuilder build() {
            return new DownloaderConfigBuilder(this);
        }
    }
}
