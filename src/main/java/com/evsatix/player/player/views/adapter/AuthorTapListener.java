/*
 * Click handler for the author area of a row in the owner adapter. It opens that item's user space
 * by user id, but only when the network check on the owner's context reports a connection.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.utils.NetworkUtils;

class AuthorTapListener implements android.view.View.OnClickListener {
    final HotVideoAdapter3 owner;
    final HotVideoBean bean;

    AuthorTapListener(HotVideoAdapter3 owner, HotVideoBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.ensureNetworkConnected(owner.context))
        {
            owner.openUserSpace(bean.getUserId());
        }
    }
}
