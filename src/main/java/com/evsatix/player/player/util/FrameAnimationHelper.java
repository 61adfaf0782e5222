/*
 * Plays a frame-by-frame animation in an ImageView from an array resource that lists drawable ids.
 * One shared helper, reached through getInstance, holds the current id list and frame rate. It
 * reloads the ids only when the resource id changes, but it always overwrites fps. createAnimator
 * passes the current array and fps into a FrameAnimator. The animator steps through the ids in a
 * cycle and drives playback by posting a FrameRunnable on a Handler bound to the thread that
 * created it.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;

import java.lang.ref.SoftReference;

public class FrameAnimationHelper {
    private static FrameAnimationHelper instance = null;
    private int[] frameIds;
    public int fps = 25;
    private Context context;
    private int animResId = R.array.loading_anim;

    /**
     * Each call changes the shared state for later animators. Animators already created keep the
     * array they were given, because setAnimResId assigns a new array rather than changing the old
     * one.
     */
    public static FrameAnimationHelper getInstance(int aniResid, int FPS) {
        if(instance==null) {
            instance = new FrameAnimationHelper();
        }
        if (instance.animResId != aniResid) {
            instance.setAnimResId(aniResid);
        }
        instance.fps = FPS;
        return instance;
    }

    public void setAnimResId(int resId) {
        this.animResId = resId;
        this.frameIds = loadFrameIds(resId);
    }

    public FrameAnimationHelper() {
        context = PlayerApplication.getAppContext();
        this.frameIds = loadFrameIds(animResId);
    }

    public FrameAnimator createAnimator(final ImageView target) {
        return new FrameAnimator(target, frameIds,fps);
    }

    /**
     * Each entry is read as a resource id, and an entry with no resource becomes 0. The TypedArray
     * is recycled once all ids are copied.
     */
    private int[] loadFrameIds(int resId) {
        final TypedArray someValues = context.getResources().obtainTypedArray(resId);
        int len = someValues.length();
        final int[] frameRess = new int[someValues.length()];
        for (int i = 0; i < len; ++i) {
            frameRess[i] = someValues.getResourceId(i, 0);
        }
        someValues.recycle();
        return frameRess;
    }

    public interface StopListener {
        void onStop();
    }

    public class FrameAnimator {
        private int[] frameIds;
        SoftReference<ImageView> imageRef;
        boolean running;
        boolean posted;
        int frameDelayMs;
        private int frameIndex;
        Bitmap reusableBitmap = null;
        BitmapFactory.Options decodeOptions;
        Handler handler = new Handler();
        StopListener stopListener;

        /**
         * The id array must not be empty, because frame 0 is shown at once. The frame delay is
         * 1000 / FPS, so 25 fps gives 40 ms, and an FPS of 0 throws ArithmeticException.
         */
        public FrameAnimator(ImageView target, int[] listIds, int FPS) {
            frameIds = listIds;
            frameIndex = -1;
            imageRef = new SoftReference<>(target);
            this.running = false;
            this.posted = false;
            frameDelayMs = 1000 / FPS;

            target.setImageResource(frameIds[0]);
            if (Build.VERSION.SDK_INT >= 11) {
                // The first frame must be a BitmapDrawable. A mutable bitmap of its size and
                // config is handed to the decoder as inBitmap, so later frames can be decoded into
                // that memory without a new allocation. inSampleSize 1 keeps decoded frames at
                // full size.
                Bitmap bmp = ((BitmapDrawable) target.getDrawable()).getBitmap();
                reusableBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());
                decodeOptions = new BitmapFactory.Options();
                decodeOptions.inBitmap = reusableBitmap;
                decodeOptions.inMutable = true;
                decodeOptions.inSampleSize = 1;
            }
        }

        /**
         * frameIndex starts at -1, so the first call returns frame 0. With three ids the sequence
         * is 0, 1, 2, 0 and so on.
         */
        final int nextFrame() {
            ++frameIndex;
            if (frameIndex >= frameIds.length) {
                frameIndex = 0;
            }
            return frameIds[frameIndex];
        }

        /**
         * A new FrameRunnable is posted only while posted is false. The synchronized methods keep
         * start and stop from interleaving their updates to running and posted.
         */
        public synchronized void start() {
            running = true;
            if (!posted) {
                FrameRunnable frameRunnable = new FrameRunnable(this);
                handler.post(frameRunnable);
            }

        }

        /**
         * Only clears the flag. Nothing is removed from the handler here.
         */
        public synchronized void stop() {
            running = false;
            //见FrameRunnable.run
        }

        public void setStopListener(StopListener listener) {
            this.stopListener = listener;
        }

        public boolean isRunning() {
            return running;
        }
    }


}
