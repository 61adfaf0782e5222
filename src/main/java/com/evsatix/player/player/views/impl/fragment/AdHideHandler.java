/*
 * Handles messages for the hot-video fragment through ActivityHandler: after the base dispatch,
 * message 1001 calls requestInMobiAd, but only while adWebView is visible.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.evsatix.player.common.ActivityHandler;

class AdHideHandler extends ActivityHandler {
    final HotVideoFragment fragment;
    AdHideHandler(HotVideoFragment fragment,Activity activity){
        super((Activity) activity);
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // Any other message code gets nothing beyond the base dispatch.
        if(msg.what == 1001){
            if(fragment.adWebView.getVisibility() == View.VISIBLE){
                fragment.requestInMobiAd();
            }
        }
    }
}
