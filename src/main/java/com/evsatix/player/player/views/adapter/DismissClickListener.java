/*
 * Click handler that passes the row's hot video item to the owner adapter's ad listener as an item
 * action. It reads that listener from the owner at click time, so a listener set later is still
 * used.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.HotVideoBean;

class DismissClickListener implements android.view.View.OnClickListener {
    final HotVideoAdapter3 owner;
    final HotVideoBean bean;

    DismissClickListener(HotVideoAdapter3 owner, HotVideoBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        owner.adListener.onItemAction(bean);
    }
}
