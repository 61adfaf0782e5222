/*
 * Activity-bound handler for the hot video fragment. For message 1001 it calls showExoBanner with
 * the fragment's rootView, but only when rootView2 is non-null; other codes are passed over.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

class HotVideoFragmentHandler extends ActivityHandler {
    final HotVideoFragment fragment;

    HotVideoFragmentHandler(HotVideoFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        switch (msg.what) {
            // reload the banner ad
            case 1001:
                if (fragment.rootView2 != null) {
                    fragment.showExoBanner(fragment.rootView);
                }
                break;
        }
    }
}
