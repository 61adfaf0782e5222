/*
 * Creates the text header in the constructor and registers it both as the header view and as a UI
 * handler, so its text follows the pull states the base layout reports.
 */
package com.evsatix.player.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.evsatix.player.widget.refresh.header.RefreshClassicDefaultHeader;

/**
 * RefreshFrameLayout that starts with the classic text header.
 */
public class RefreshClassicFrameLayout extends RefreshFrameLayout {

    public RefreshClassicFrameLayout(Context context) {
        this(context, null);
    }

    public RefreshClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        RefreshClassicDefaultHeader header = new RefreshClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
