/*
 * Click handler for the follow button on a collection row. It reports the bean and the row's
 * position to the adapter's collection listener.
 */
package com.evsatix.player.resource.views.adapter;

import android.view.View;

import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.bean.UserResourceCollectionBean;

class FollowClickListener implements View.OnClickListener {
    final UserResourceCollectionAdapter adapter;
    final UserResourceCollectionBean bean;
    final ViewHolder holder;

    FollowClickListener(UserResourceCollectionAdapter adapter, UserResourceCollectionBean bean, ViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder when the click happens, not captured at bind time,
        // so it follows the row's current place in the list.
        adapter.listener.onFollowClick(bean,holder.getPosition());
    }
}
