/*
 * Writes into a local File through a RandomAccessFile, giving callers positioned writes via seek
 * and resizing via setLength. A write continues from the file pointer that seek set, and close
 * releases the file. Seek, setLength and close print and swallow their IOExceptions, while write
 * passes them on.
 */
package com.evsatix.fileshare.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileWrap extends ShareFileWriter {
    private RandomAccessFile file;

    public RandomAccessFileWrap(Context context, File destination, String mode ) throws IOException{
        super(context);
        try {
            file = new RandomAccessFile(destination,mode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void write(byte[] data, int offset, int len) throws IOException {
        if (file == null){
            throw new IllegalArgumentException("RandomAccessFileWrap randomAccessFile is null");
        }
        Log.i("randomAccessFile","randomAccessFile start");
        file.write(data,offset,len);
        Log.i("randomAccessFile","randomAccessFile end");
    }

    @Override
    public void close() throws IOException {
        try {
            if (file != null){
                file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seek(long offset) throws IOException {
        try {
            if (file == null){
                throw new IllegalArgumentException("RandomAccessFileWrap randomAccessFile is null");
            }
            file.seek(offset);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLength(long offset) throws IOException {
        try {
            // Truncates or extends the file to exactly this many bytes; any IOException is printed
            // and not passed to the caller.
            file.setLength(offset);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
