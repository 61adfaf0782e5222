/*
 * onDraw works out every ring from the time since start, then schedules its own next frame while
 * the view is visible. setVisibility resets start, so the waves begin again at the centre each
 * time the view is shown.
 */
package com.evsatix.player.widget.randar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar waves: rings spreading from the centre and fading out while the view is shown.
 */
public class RippleSpreadView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long start = System.currentTimeMillis();

    public RippleSpreadView(Context context) {
        this(context, null);
    }

    public RippleSpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleSpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        long elapsed = System.currentTimeMillis() - start;
        for (int i = 0; i < RINGS; i++) {
            // Rings are offset by a third of a period: 0, 1000 and 2000 ms. At 500 ms elapsed
            // their phases are about 0.17, 0.5 and 0.83. That gives radii of those fractions of
            // maxRadius and alphas of about 212, 127 and 42.
            float phase = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setColor(Color.argb((int) (255 * (1 - phase)), 255, 255, 255));
            canvas.drawCircle(cx, cy, maxRadius * phase, paint);
        }
        // Stops the 40 ms redraw loop once the view is hidden.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(40);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && getVisibility() != VISIBLE) {
            start = System.currentTimeMillis();
        }
        super.setVisibility(visibility);
    }
}
