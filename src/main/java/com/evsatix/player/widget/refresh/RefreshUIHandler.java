package com.evsatix.player.widget.refresh;

/**
 * A header that follows the pull: reset, pulled by a fraction of the refresh distance, refreshing, done.
 */
public interface RefreshUIHandler {

    void onUIReset(RefreshFrameLayout frame);

    void onUIPositionChange(RefreshFrameLayout frame, float percent);

    void onUIRefreshBegin(RefreshFrameLayout frame);

    void onUIRefreshComplete(RefreshFrameLayout frame);
}
