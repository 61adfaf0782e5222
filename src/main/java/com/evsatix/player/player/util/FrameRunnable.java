/*
 * A self-rescheduling Runnable that draws the next frame of a frame animator into its image view.
 * Each run queues the next run first, then draws a frame only if the view is shown. When the
 * animator stops or the view is gone, it clears posted and tells the stop listener.
 */
package com.evsatix.player.player.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class FrameRunnable implements Runnable {

    final FrameAnimationHelper.FrameAnimator animator;

    FrameRunnable(FrameAnimationHelper.FrameAnimator animator) {
        super();
        this.animator = animator;
    }

    @Override
    public void run() {
        ImageView target = animator.imageRef.get();
        if (animator.running && (target != null)) {
            // The next run is queued before the frame is drawn, so a decode failure below does not
            // break the frame cadence.
            animator.posted = true;
            animator.handler.postDelayed(this, animator.frameDelayMs);
            // While the view is hidden the loop keeps ticking, but it neither advances nor draws
            // frames.
            if (target.isShown()) {
                int nFrame = animator.nextFrame();
                if (animator.reusableBitmap != null) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeResource(target.getResources(), nFrame, animator.decodeOptions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        target.setImageBitmap(bitmap);
                    } else {
                        // If decoding with the reusable bitmap fails, that bitmap is recycled and
                        // dropped, so later frames take the plain setImageResource path.
                        target.setImageResource(nFrame);
                        animator.reusableBitmap.recycle();
                        animator.reusableBitmap = null;
                    }
                } else {
                    target.setImageResource(nFrame);
                }
            }
        } else {
            // The chain ends here, because this run does not post itself again.
            animator.posted = false;
            if (animator.stopListener != null) {
                animator.stopListener.onStop();
            }
        }
    }
}
