package com.evsatix.player.widget.adbanner;

import android.content.Context;
import android.view.View;

/**
 * Banner host inside a given view (a FrameLayout), e.g. a fragment's root.
 */
public class ViewBanner implements Banner {

    protected View mView;

    public ViewBanner(View view) {
        mView = view;
    }

    @Override
    public View getRootView() {
        return mView;
    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }
}
