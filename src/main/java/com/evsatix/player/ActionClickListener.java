/*
 * Click handler held by MainActivity that passes the activity, plus the page URL and page id from
 * AppConstants, to SocialLinkOpener.openFacebookPage; the clicked view is ignored.
 */
package com.evsatix.player;

import android.view.View;

import com.evsatix.player.common.AppConstants;
import com.evsatix.player.player.share.SocialLinkOpener;

class ActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SocialLinkOpener.openFacebookPage(activity, AppConstants.facebookPageUrl, AppConstants.facebookPageId);
    }
}
