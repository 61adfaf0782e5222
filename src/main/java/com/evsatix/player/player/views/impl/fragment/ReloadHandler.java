/*
 * ActivityHandler for HotVideoFragment that, after the base dispatch, calls showExoBanner for
 * every message, whatever its what code.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

class ReloadHandler extends ActivityHandler {
    final HotVideoFragment fragment;

    ReloadHandler(HotVideoFragment fragment,Activity activity){
        super((Activity) activity);
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        fragment.showExoBanner(fragment.rootView2);
    }
}
