/*
 * Click handler that acts only when some network is connected. It builds a ShareContent whose
 * title is a string resource and whose target URL comes from the "shared_app_url" preference. It
 * hands that content to ShareHelper with a ShareCallback wired back to this listener. With no
 * connection the click does nothing.
 */
package com.evsatix.player;

import android.view.View;

import com.bfmovies.R;
import com.umeng.socialize.ShareContent;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.player.util.ShareHelper;
import com.evsatix.player.utils.NetworkUtils;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isAnyNetworkConnected(activity)) {
            // Unset preference yields null, so the target URL passed to ShareHelper can be null.
            String shareUrl = PreferenceUtils.getStringOrDefault(activity, "config", "shared_app_url", null);
            ShareContent shareContent = new ShareContent();
            shareContent.mTitle = activity.getString(R.string.hot_user_more_shared);
            shareContent.mText = "";
            shareContent.mTargetUrl = shareUrl;
            ShareHelper.getInstance().shareWithCallback(activity, shareContent, new ShareCallback(this));
        }
    }
}
