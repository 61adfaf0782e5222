/*
 * Opens the player for the current hot video. It tags searchVideoBean with the hot-video location,
 * wraps it in a PlayBean under the "extar_video" extra, starts PlayerMainActivity and dismisses
 * the loading HUD.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;

class HotVideoPlayClickListener implements View.OnClickListener {
    final HotVideoDetailsActivity activity;

    HotVideoPlayClickListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PlayerMainActivity.class);
        // The location is set on the activity's bean before wrapping, so the PlayBean carries the
        // updated bean.
        activity.searchVideoBean.setLocation(SearchVideoBean.LOCATION_HOTVIDEO);
        intent.putExtra("extar_video", new PlayBean(10113, activity.searchVideoBean));
        activity.startActivity(intent);
        activity.loadingHud.dismiss();
    }
}
