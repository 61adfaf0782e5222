package com.evsatix.player.widget.immerse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Top bar container of an immersive screen: its content starts below the status bar.
 */
public class TitleFrameLayout extends FrameLayout {

    public TitleFrameLayout(Context context) {
        this(context, null);
    }

    public TitleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getStatus_height(),
                getPaddingRight(), getPaddingBottom());
    }
}
