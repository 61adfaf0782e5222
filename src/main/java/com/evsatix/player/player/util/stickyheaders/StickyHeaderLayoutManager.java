package com.evsatix.player.player.util.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical layout of a {@link StickyHeaderAdapter}: section headers and items in one list.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super(null);
    }
}
