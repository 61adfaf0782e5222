/*
 * Click handler that opens the official-group page in a titled link view, with a localized title
 * taken from the hosting about screen. The URL is the currently active base URL plus a fixed path.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.player.share.SocialLinkOpener;

class AboutUsGroupClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsGroupClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ApiConstants.activeBaseUrl is read on each click rather than once in the constructor, so
        // the link follows whatever base URL is active at that moment.
        SocialLinkOpener.openLinkWithTitle(activity,ApiConstants.activeBaseUrl + "player/user/officialGroup.action", activity.getString(R.string.setting_about_group));
    }
}
