/*
 * Rounded progress track: onDraw paints a translucent full-width pill, then a second pill whose
 * width is progress divided by max. The setters store long values and invalidate, so large counts
 * fit without scaling.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin horizontal download progress bar; max and progress are byte counts.
 */
public class Progressbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private long max = 100;
    private long progress;

    public Progressbar(Context context) {
        super(context);
    }

    public Progressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Progressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(long max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the corner radius makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Skips the fill when max is not positive, so the division never sees a zero max, and when
        // nothing is done yet.
        if (max > 0 && progress > 0) {
            // Capped at full width; e.g. 30 of 120 on a 200px view fills 50px, and progress above
            // max fills all of it.
            rect.right = getWidth() * Math.min(1f, progress / (float) max);
            paint.setColor(Color.parseColor("#FF4FC3F7"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
