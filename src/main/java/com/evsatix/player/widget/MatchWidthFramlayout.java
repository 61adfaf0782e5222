/*
 * Makes a FrameLayout square by giving both sides the smaller of the two sizes the parent offers,
 * then measures the children against that same square.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 宽高以较小值为准
 */
public class MatchWidthFramlayout extends FrameLayout {
    public MatchWidthFramlayout(Context context) {
        super(context);
    }

    public MatchWidthFramlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchWidthFramlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightPadding = 0;
        heightPadding += getPaddingTop();
        heightPadding += getPaddingBottom();

        int widthPadding = 0;
        widthPadding += getPaddingLeft();
        widthPadding += getPaddingRight();

        int width;
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int widthSize = widthSpecSize;

        int height;
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int heightSize = heightSpecSize;

        // The smaller offered size wins: a 1080 width spec and a 600 height spec give 600 for both
        // sides. Padding is not subtracted from this size.
        int size = Math.min(widthSize, heightSize);
        // Each rebuilt spec keeps its own original mode and only takes the shared size.
        width = MeasureSpec.makeMeasureSpec(size, widthSpecMode);
        height = MeasureSpec.makeMeasureSpec(size, heightSpecMode);
        setMeasuredDimension(width, height);
        // Children are measured with the same square specs, so their available space matches the
        // square.
        measureChildren(width, height);
    }
}
