/*
 * Adds no behaviour: each constructor passes its arguments straight to RoundImageView, and the
 * attribute-set forms are the ones layout inflation uses.
 */
package com.evsatix.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Circular head image (a RoundImageView).
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
