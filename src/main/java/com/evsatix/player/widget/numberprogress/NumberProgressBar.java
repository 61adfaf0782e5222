/*
 * Draws a progress bar in three parts along its vertical middle: a coloured line for the reached
 * share, the whole-number percentage right after it, and a grey line for the rest. setMax and
 * setProgress store their values and request a redraw. onDraw computes every position from the
 * current width, the text width and the progress-to-max ratio.
 */
package com.evsatix.player.widget.numberprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with its percentage written at the head of the reached part.
 */
public class NumberProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 100;
    private float progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the text size to 10sp in pixels; onMeasure also uses it for the wanted height.
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(float max) {
        // Zero or negative values are ignored, so the division by max in onDraw never sees zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        // Progress is clamped to the range 0 to max, using the max in force at the time of the
        // call.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is 1.6 times the text size plus vertical padding: 30 px text gives 48
        // px plus padding.
        int wanted = (int) (paint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The percentage is truncated, so 33.9 of 100 shows "33%".
        String text = (int) (progress * 100 / max) + "%";
        float textWidth = paint.measureText(text);
        float gap = textWidth / 4;
        float left = getPaddingLeft();
        // The track leaves room for the text plus a gap of a quarter of the text width on each
        // side. At full progress the text therefore ends one gap before the right padding, and the
        // grey line has zero length.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reached = left + width * progress / max;
        float cy = getHeight() / 2f;
        // The line thickness is a third of half the height, which is one sixth of the view height.
        paint.setStrokeWidth(cy / 3);
        paint.setColor(Color.parseColor("#FF4FC3F7"));
        if (reached > left) {
            canvas.drawLine(left, cy, reached, cy, paint);
        }
        // Offsetting the baseline by half of descent plus ascent centres the text vertically on
        // cy.
        canvas.drawText(text, reached + gap, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#FFCCCCCC"));
        canvas.drawLine(reached + 2 * gap + textWidth, cy, getWidth() - getPaddingRight(), cy, paint);
    }
}
