/*
 * A vertical LinearLayout that owns a hidden CSRefreshHeader at child index 0. Callers reach the
 * header through getHeaderView() to show it and change its state. onHeaderRefreshFinish(), or its
 * alias refreshComplete(), clears mPullRefreshing and resets and hides the header.
 */
package com.evsatix.player.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout with a refresh header line above its content; while mPullRefreshing the header
 * shows the refresh state until onHeaderRefreshFinish().
 */
public class CSRefreshView extends LinearLayout {

    /**
     * A public flag with no logic here. Callers set it, and onHeaderRefreshFinish() is the only
     * place in this file that clears it.
     */
    public boolean mPullRefreshing;
    private final CSRefreshHeader headerView;

    public CSRefreshView(Context context) {
        this(context, null);
    }

    public CSRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new CSRefreshHeader(context);
        headerView.setVisibility(View.GONE);
        // Index 0 keeps the header above every child added afterwards, such as content declared in
        // XML.
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public CSRefreshHeader getHeaderView() {
        return headerView;
    }

    /**
     * Restores the header text to the normal prompt before hiding it, so the next time it is shown
     * it does not carry over a success or fail message.
     */
    public void onHeaderRefreshFinish() {
        mPullRefreshing = false;
        headerView.setState(CSRefreshHeader.STATE_NORMAL);
        headerView.setVisibility(View.GONE);
    }

    public void refreshComplete() {
        onHeaderRefreshFinish();
    }
}
