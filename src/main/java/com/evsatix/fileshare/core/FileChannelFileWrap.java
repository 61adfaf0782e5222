/*
 * Writes bytes into a content Uri through a FileChannel taken from the file descriptor that the
 * ContentResolver opens. Callers seek to a position and then write there. Write and seek share the
 * channel's single position, and each needs the constructor to have succeeded.
 */
package com.evsatix.fileshare.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileChannelFileWrap extends ShareFileWriter {
    private FileChannel channel;
    public FileChannelFileWrap(Context context, Uri uri, String mode ) throws IOException{
        super(context);
        // The mode string goes straight to openFileDescriptor, so it takes that call's modes such
        // as "w" or "rw".
        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri,mode);
        ParcelFileDescriptor.AutoCloseOutputStream outputStream = new ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor);
        channel = outputStream.getChannel();
        channel.force(true);
    }
    @Override
    public void write(byte[] data, int offset, int len) throws IOException {
        if (channel == null){
            throw new IllegalArgumentException("FileChannelFileWrap fileChannel is null");
        }
        // Writes data[offset..offset+len) at the current position and advances it, so seek(100)
        // followed by a 50-byte write leaves the position at 150.
        channel.write(ByteBuffer.wrap(data, offset, len));
    }

    @Override
    public void close() throws IOException {
        if (channel != null){
            channel.close();
        }
    }

    @Override
    public void setLength(long offset) {
    }

    @Override
    public void seek(long offset) throws IOException {
        if (channel == null){
            throw new IllegalArgumentException("FileChannelFileWrap fileChannel is null");
        }
        channel.position(offset);
    }
}
