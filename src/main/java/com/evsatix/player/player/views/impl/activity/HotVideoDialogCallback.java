/*
 * Share callback that toggles the activity's loading HUD. When sharing starts, a visible HUD is
 * dismissed; when sharing ends, the HUD is shown with the loading string.
 */
package com.evsatix.player.player.views.impl.activity;

import com.bfmovies.R;
import com.evsatix.player.player.util.ShareHelper;

class HotVideoDialogCallback implements ShareHelper.ShareCallback {
    final HotVideoDetailsActivity activity;

    HotVideoDialogCallback(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareStart() {
        // The isShow check means dismiss is called only on a HUD that is currently showing.
        if (activity.loadingHud.isShow()) {
            activity.loadingHud.dismiss();
        }
    }

    @Override
    public void onShareEnd() {
        activity.loadingHud.showLoading(activity.getString(R.string.loading));
    }
}
