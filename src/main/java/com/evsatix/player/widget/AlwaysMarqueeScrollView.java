/*
 * Single-line marquee text that scrolls without focus: the constructor turns on marquee
 * ellipsizing, and isFocused always answers true so TextView starts the marquee.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that keeps scrolling (marquee) without needing focus.
 */
public class AlwaysMarqueeScrollView extends TextView {

    public AlwaysMarqueeScrollView(Context context) {
        this(context, null);
    }

    public AlwaysMarqueeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the scroll without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
