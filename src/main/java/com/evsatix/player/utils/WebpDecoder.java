/*
 * Reads an image stream fully into a byte array and decodes the bytes into a bitmap with
 * BitmapFactory, which handles WebP where the platform supports it.
 */
package com.evsatix.player.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image stream and decodes it (WebP included) into a bitmap.
 */
public class WebpDecoder {

    /**
     * Copies 8 KB at a time until end of stream. On IOException it prints the trace and returns
     * the bytes read so far, so a failed read yields a partial or empty array rather than an
     * exception.
     */
    public static byte[] readStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static Bitmap decodeWebp(byte[] data) {
        // BitmapFactory returns null when the bytes cannot be decoded.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
