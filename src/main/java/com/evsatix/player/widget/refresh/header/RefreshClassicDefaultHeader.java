/*
 * Each RefreshUIHandler call just sets the matching string, so the text always shows the latest
 * state reported.
 */
package com.evsatix.player.widget.refresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshUIHandler;

/**
 * Text header of the classic refresh layout: pull down, release, refreshing, updated.
 */
public class RefreshClassicDefaultHeader extends TextView implements RefreshUIHandler {

    public RefreshClassicDefaultHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12 dp of vertical padding, converted to pixels by screen density.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public void onUIReset(RefreshFrameLayout frame) {
        setText(R.string.refresh_pull_down);
    }

    @Override
    public void onUIPositionChange(RefreshFrameLayout frame, float percent) {
        // At 1.0 the pull has reached the refresh distance, so letting go would refresh. Pulling
        // back below it shows the pull-down text again.
        setText(percent >= 1f ? R.string.refresh_release : R.string.refresh_pull_down);
    }

    @Override
    public void onUIRefreshBegin(RefreshFrameLayout frame) {
        setText(R.string.refresh_refreshing);
    }

    @Override
    public void onUIRefreshComplete(RefreshFrameLayout frame) {
        setText(R.string.refresh_complete);
    }
}
