package com.evsatix.player.widget.refresh;

import android.view.View;
import android.view.ViewGroup;

/**
 * What a pull does: whether the content may be pulled (it is scrolled to its top), and the refresh.
 */
public abstract class RefreshRecyclerHandler {

    public boolean checkCanDoRefresh(RefreshFrameLayout frame, View content, View header) {
        return !canScrollUp(content);
    }

    /** Whether the view, or the list inside it, can still scroll towards its top. */
    static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && canScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    public abstract void onRefreshBegin(RefreshFrameLayout frame);
}
