/*
 * Immutable set of transfer settings copied from a mutable builder. The builder starts from
 * default constants, and its setters chain by returning the builder. build creates the config from
 * the builder's current values.
 */
package com.evsatix.fileshare.core;

/**
 * 分享文件配置
 */
public class TransferConfig {
    public final int maxSendThreads;
    public final int maxReceiveThreads;
    public final boolean autoResume;
    public final int bufferSize;
    public final boolean checkMd5;
    public final int chunkSize;
    public final int sendRetryCount;
    public final int maxRetry;
    public final int receiveRetryCount;

    /**
     * Copies each value out of the builder, so later setter calls on the same builder do not alter
     * a config already built.
     */
    public TransferConfig(TransferConfigBuilder builder) {
        this.maxSendThreads = builder.sendThreads;
        this.maxReceiveThreads = builder.receiveThreads;
        this.sendRetryCount = builder.sendRetry;
        this.receiveRetryCount = builder.receiveRetry;
        this.autoResume = builder.autoResume;
        this.checkMd5 = builder.checkMd5;
        this.bufferSize = builder.bufferSize;
        this.chunkSize = builder.bufferSize;
        this.maxRetry = builder.maxRetry;
    }

    public static class TransferConfigBuilder {
        public static final int DEFAULT_SEND_THREADS = 10;
        public static final int DEFAULT_RECEIVE_THREADS = 5;
        public static final int DEFAULT_MAX_RETRY = 3;
        public static final int DEFAULT_SEND_RETRY = 3;
        public static final int DEFAULT_RECEIVE_RETRY = 3;
        /**
         * 64 * 1024 = 65536 bytes.
         */
        public static final int DEFAULT_BUFFER_SIZE = 64 * 1024;
        public static final int DEFAULT_TIMEOUT_MS = 2000;

        // Defaults
        private int sendThreads = DEFAULT_SEND_THREADS;
        private int receiveThreads = DEFAULT_RECEIVE_THREADS;
        private boolean autoResume = true;
        private boolean checkMd5 = false;
        private int bufferSize = DEFAULT_BUFFER_SIZE;
        private int timeoutMs = DEFAULT_TIMEOUT_MS;
        private int sendRetry = DEFAULT_SEND_RETRY;
        private int receiveRetry = DEFAULT_RECEIVE_RETRY;
        private int maxRetry = DEFAULT_MAX_RETRY;

        public TransferConfigBuilder setSendThreads(int n) {
            this.sendThreads = n;
            return this;
        }

        public TransferConfigBuilder setReceiveThreads(int n) {
            this.receiveThreads = n;
            return this;
        }

        public TransferConfigBuilder setReceiveRetry(int v) {
            this.receiveRetry = v;
            return this;
        }

        public TransferConfigBuilder setSendRetry(int v) {
            this.sendRetry = v;
            return this;
        }

        public TransferConfigBuilder setMaxRetry(int v) {
            this.maxRetry = v;
            return this;
        }

        public TransferConfigBuilder setAutoResume(boolean b) {
            this.autoResume = b;
            return this;
        }

        public TransferConfigBuilder setCheckMd5(boolean b) {
            this.checkMd5 = b;
            return this;
        }

        public TransferConfigBuilder setBufferSize(int n) {
            // Negative sizes are clamped to 0, while zero and positive values pass unchanged, so
            // setBufferSize(-5) stores 0.
            if (n < 0) n = 0;
            this.bufferSize = n;
            return this;
        }

        public TransferConfigBuilder setTimeoutMs(int ms) {
            // Same clamp as the buffer size: setTimeoutMs(-100) stores 0.
            if (ms < 0) ms = 0;
            this.timeoutMs = ms;
            return this;
        }

        public TransferConfigBuilder defaultSendThreads() {
            this.sendThreads = DEFAULT_SEND_THREADS;
            return this;
        }

        public TransferConfigBuilder unlimitedSendThreads() {
            // Stores -1 in place of a thread count. setSendThreads takes any int unchecked,
            // negatives included, unlike the size and timeout setters.
            this.sendThreads = -1;
            return this;
        }

        /**
         * Can be called repeatedly, and each call makes a new config from the values held at that
         * moment.
         */
        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
