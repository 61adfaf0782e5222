/*
 * On click, opens ApiConstants.activeBaseUrl followed by the official-group action path through
 * SocialLinkOpener, titled with the setting_about_group string. The URL is built at click time, so
 * it uses the base URL current at that moment.
 */
package com.evsatix.player.account.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.share.SocialLinkOpener;

class OfficialGroupClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    OfficialGroupClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SocialLinkOpener.openLinkWithTitle(this.activity, ApiConstants.activeBaseUrl + "player/user/officialGroup.action", this.activity.getString(R.string.setting_about_group));
    }
}
