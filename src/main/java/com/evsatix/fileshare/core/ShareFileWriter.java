/*
 * Abstract file writer with a random-access shape, where bytes go to a position set by seek and
 * the size is set by setLength. Storage is left to subclasses, which can use the Context kept
 * here.
 */
package com.evsatix.fileshare.core;

import android.content.Context;

import java.io.IOException;

// 抽象写入器以支持不同的存储策略
public abstract class ShareFileWriter {
    protected Context context;

    public ShareFileWriter(Context context) throws IOException {
        this.context = context;
    }

    // 接口
    public abstract void write(byte[] data, int offset, int length) throws IOException;

    public abstract void seek(long pos) throws IOException;

    public abstract void setLength(long length) throws IOException;

    public abstract void close() throws IOException;
}
