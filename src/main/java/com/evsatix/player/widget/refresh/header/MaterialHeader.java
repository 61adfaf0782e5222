/*
 * The refresh layout drives this view through the RefreshUIHandler calls. Each call only stores
 * the pull fraction, or the refreshing flag and its start time, and then invalidates; onDraw
 * derives everything from those fields. While refreshing, onDraw keeps the animation going by
 * posting a redraw every 16 ms.
 */
package com.evsatix.player.widget.refresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshUIHandler;

/**
 * Material refresh header: an arc that grows with the pull and spins, cycling its colours, while
 * refreshing.
 */
public class MaterialHeader extends View implements RefreshUIHandler {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Never empty, because setColorSchemeColors ignores null or empty arrays. So colors[0] and the
     * modulo in onDraw always find an entry.
     */
    private int[] colors = {Color.parseColor("#FF4FC3F7")};
    private float percent;
    private boolean refreshing;
    private long refreshStart;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColorSchemeColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
    }

    private int diameter() {
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at the 40 dp circle plus padding; width follows the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                diameter() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = diameter();
        // The stroke is a twelfth of the diameter, and the oval is inset by it so the stroke stays
        // within the circle.
        float stroke = d / 12;
        float cx = getWidth() / 2f;
        float top = getPaddingTop();
        oval.set(cx - d / 2 + stroke, top + stroke, cx + d / 2 - stroke, top + d - stroke);
        paint.setStrokeWidth(stroke);
        if (refreshing) {
            long t = System.currentTimeMillis() - refreshStart;
            // The colour changes every second, and the arc turns once a second (1000 ms × 0.36 =
            // 360°). At t = 2500 ms with three colours it uses colors[2] and starts at 180°.
            paint.setColor(colors[(int) (t / 1000) % colors.length]);
            canvas.drawArc(oval, (t % 1000) * 0.36f, 270, false, paint);
            postInvalidateDelayed(16);
        } else if (percent > 0) {
            paint.setColor(colors[0]);
            // The sweep grows from the top (−90°) up to 300°; a pull of 0.5 draws 150°.
            canvas.drawArc(oval, -90, 300 * Math.min(1f, percent), false, paint);
        }
    }

    @Override
    public void onUIReset(RefreshFrameLayout frame) {
        refreshing = false;
        percent = 0;
        invalidate();
    }

    @Override
    public void onUIPositionChange(RefreshFrameLayout frame, float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onUIRefreshBegin(RefreshFrameLayout frame) {
        refreshing = true;
        refreshStart = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(RefreshFrameLayout frame) {
        // percent is kept, so the still arc of the last pull shows until onUIReset clears it.
        refreshing = false;
        invalidate();
    }
}
