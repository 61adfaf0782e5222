/*
 * Butter Knife debounced click handler that calls skin on the user info activity. The base class
 * drops rapid repeat taps. The holder reference it keeps is not used when a click is handled.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserBasicInfoSkinListener extends DebouncingOnClickListener {
    final UserBasicInfoActivity$$ViewBinder.UserBasicInfoActivityViewBinderHolder binder;
    final UserBasicInfoActivity activity;
    UserBasicInfoSkinListener(UserBasicInfoActivity$$ViewBinder.UserBasicInfoActivityViewBinderHolder binder, UserBasicInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.skin();
    }
}
