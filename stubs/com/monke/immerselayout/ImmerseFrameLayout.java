// Stand-in for monke's ImmerseFrameLayout: a FrameLayout that keeps its content clear of the status bar under an immersive window.
package com.monke.immerselayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ImmerseFrameLayout extends FrameLayout {
    public ImmerseFrameLayout(Context context) {
        this(context, null);
    }

    public ImmerseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImmerseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFitsSystemWindows(true);
    }
}
