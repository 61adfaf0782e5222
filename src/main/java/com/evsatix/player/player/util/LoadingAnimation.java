/*
 * Plays a frame-by-frame loading animation by swapping an ImageView's background drawable every 40
 * ms. Frame drawable ids come from an array resource and are loaded once into a static table
 * shared by all instances. start builds an Rx interval pipeline that maps each tick to a frame id
 * through FrameIndexMapper, then applies that id on the main thread through LoadingFrameSetter.
 * stop unsubscribes the pipeline.
 */
package com.evsatix.player.player.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bfmovies.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadingAnimation {
    /**
     * A soft reference, so the animation does not keep the view alive. Once it is cleared, the
     * frame setter skips frames.
     */
    SoftReference<ImageView> viewRef;
    private final Resources resources;
    private BitmapFactory.Options options;
    private Subscription animationSubscription = null;
    private Bitmap currentBitmap = null;
    /**
     * Filled by the first constructor and reused by later ones, even if they pass different
     * Resources.
     */
    static int[] loadingFrames;
    public LoadingAnimation(Resources resources, ImageView view){
        this.resources = resources;
        this.viewRef = new SoftReference<>(view);
        if (loadingFrames == null)
            loadingFrames = loadResourceIds(R.array.loading_anim);
    }

    public boolean isRunning(){
        return animationSubscription != null;
    }

    public void start(){
        if (animationSubscription == null){
            // Only one subscription exists at a time, so a repeated start does nothing. Ticks
            // arrive 40 ms apart, about 25 frames a second, and frames that arrive late are
            // dropped rather than queued.
            animationSubscription = Observable.interval(40, TimeUnit.MILLISECONDS)
                    .map(new FrameIndexMapper(this))
                    .subscribeOn(Schedulers.io())
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new LoadingFrameSetter(this))
                    .subscribe();
        }
    }

    public void stop(){
        if (animationSubscription != null){
            animationSubscription.unsubscribe();
            // Cleared so that a later start can subscribe again.
            animationSubscription = null;
        }
    }

    private byte[] readRawResource(int id) throws IOException {
        return readAllBytes(openRawResource(id));
    }

    private InputStream openRawResource(int id){
        return resources.openRawResource(id);
    }

    private byte[] readAllBytes(InputStream stream) throws IOException{
        byte[] bytes = null;
        byte[] buf = new byte[1024];
        int cnt;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Reads in 1024-byte chunks until read returns 0 or -1.
        while((cnt = stream.read(buf, 0, buf.length)) > 0)
            bos.write(buf, 0, cnt);
        bytes = bos.toByteArray();
        stream.close();
        return bytes;
    }

    private int[] loadResourceIds(int id){
        TypedArray typedArray = resources.obtainTypedArray(id);
        int n = typedArray.length();
        int[] ids = new int[typedArray.length()];
        for (int i = 0; i<n; i++){
            // Entries that are not resources become 0, and setBackgroundResource(0) removes the
            // background.
            ids[i] = typedArray.getResourceId(i,0);
        }
        typedArray.recycle();
        return ids;
    }
}
