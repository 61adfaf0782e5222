package com.evsatix.player.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text over the video with a thin dark edge so it reads on any picture.
 */
public class OutlineTextView extends TextView {

    public OutlineTextView(Context context) {
        this(context, null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(2 * getResources().getDisplayMetrics().density, 0, 0, Color.BLACK);
    }
}
