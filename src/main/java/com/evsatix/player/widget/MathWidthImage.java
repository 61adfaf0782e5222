/*
 * Forces the image view to be square, using the larger of the width and height sizes offered by
 * the parent for both sides, and skips ImageView's own measuring.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 宽高以较大值为准
 */
public class MathWidthImage extends ImageView {

    public MathWidthImage(Context context) {
        super(context);
    }

    public MathWidthImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MathWidthImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // For example, a spec 300 wide and 200 high gives 300 for both sides, and each side keeps
        // its own measure mode.
        int size = Math.max(widthSpecSize, heightSpecSize);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(size, widthSpecMode), MeasureSpec.makeMeasureSpec(size, heightSpecMode));
    }
}
