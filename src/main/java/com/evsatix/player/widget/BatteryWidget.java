/*
 * Draws a battery: an outline with a small terminal cap on the right, then a fill whose width
 * follows the stored level. The two setters only store state and invalidate, and onDraw derives
 * every size from the current view size on each pass.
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
 * Battery icon of the player: outline, level fill (a fraction 0-1; red when low, green while charging).
 */
public class BatteryWidget extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float power = 1f;
    private boolean charging;

    public BatteryWidget(Context context) {
        super(context);
    }

    public BatteryWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refreshPower(float power) {
        // Clamps to 0..1 so the fill never spills past the outline; e.g. 1.3 becomes 1 and -0.2
        // becomes 0.
        this.power = Math.max(0f, Math.min(1f, power));
        invalidate();
    }

    public void setCharg(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The stroke is a tenth of the height but at least one pixel; e.g. h=40 gives 4, and h=6
        // gives 1.
        float stroke = Math.max(1f, h / 10f);
        float capWidth = w / 12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        rect.set(stroke / 2, stroke / 2, w - capWidth - stroke / 2, h - stroke / 2);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(w - capWidth, h / 3, w, h * 2 / 3, paint);
        // Charging takes priority over a low level: green while charging, otherwise red at or
        // below 0.15, otherwise white.
        paint.setColor(charging ? Color.GREEN : power <= 0.15f ? Color.RED : Color.WHITE);
        float inner = stroke * 1.5f;
        rect.set(inner, inner, inner + (w - capWidth - 2 * inner) * power, h - inner);
        canvas.drawRect(rect, paint);
    }
}
