/*
 * Static helpers for Android bitmaps: one writes a bitmap to a file as JPEG, one resizes it to an
 * exact pixel size, and one draws red text onto a resized copy. addWatermark calls scaleBitmap
 * first and then draws on a mutable copy of the result.
 */
package com.evsatix.photos.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 将bitmap保存到sd卡中
     */
    public static void saveBitmap(Bitmap bitmap,String filePath) {
        // Creates the file when it is missing; an IOException here is only printed, and the method
        // still goes on to open the stream.
        File newFile = new File(filePath);
        if (!newFile.exists()){
            try {
                newFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(newFile);
            // Quality 100 is the highest JPEG setting, and JPEG output keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            Log.e("BitmapUtil","保存图片到sdcard卡成功.");
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            // Closing in finally releases the file handle even when compress or flush threw.
            if(fOut!=null){
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 伸缩图片
     * @param bitmap 位图
     * @param newWidth 新宽度
     * @param newHeight 新高度
     * @return 新位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap,double newWidth,double newHeight) {
        // Zero sizes or a null bitmap return the same object unscaled, so callers may not get a
        // new bitmap.
        if(newWidth==0||newHeight==0||bitmap==null)
            return bitmap;
        else{
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The two axes scale independently, so aspect ratio is not kept: a 600x400 bitmap
            // asked for 300x300 gets factors 0.5 and 0.75 and comes out 300x300.
            float scaleWidth = (float) (newWidth / width);
            float scaleHeight = (float) (newHeight / height);
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
            return newBitmap;
        }
    }

    /**
     * 给图片添加文字到左上角
     * @param context 上下文
     * @param bitmap 位图
     * @param text 要添加的文字
     * @return 新位图
     */
    public static Bitmap addWatermark(Context context,Bitmap bitmap,String text){
        float density = context.getResources().getDisplayMetrics().density;
        // The target is 300 dp square, which is 600x600 pixels at density 2.0.
        float wmWidth = 300*density;
        float wmHeight = 300*density;
        Bitmap scaledBitmap = scaleBitmap(bitmap, wmWidth, wmHeight);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Canvas needs a mutable bitmap, so a mutable copy is drawn on; a null config falls back
        // to ARGB_8888.
        Bitmap watermarkBt = scaledBitmap.copy(scaledBitmap.getConfig()==null? Bitmap.Config.ARGB_8888:scaledBitmap.getConfig(),true);
        Canvas canvas = new Canvas(watermarkBt);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        // At density 2.0 the text is 36 px, and its baseline starts at (20, 40) px, near the
        // top-left corner.
        int textSize = (int) (18*density);
        paint.setTextSize(textSize);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, 10*density, 20*density, paint);
        return watermarkBt;
    }

}
