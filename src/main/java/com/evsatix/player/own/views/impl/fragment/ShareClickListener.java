/*
 * Handles taps on the share-app row: it stops when there is no network connection, then builds a
 * ShareContent from a localized title and a URL read from preferences.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import com.bfmovies.R;
import com.umeng.socialize.ShareContent;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.player.utils.NetworkUtils;

class ShareClickListener implements View.OnClickListener {
    final CenterFragment fragment;

    ShareClickListener(CenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.ensureNetworkConnected(fragment.getContext()))
            return;

        // Reads shared_app_url from the config preferences; when it is unset, the target URL is
        // null.
        String sharedUrl = PreferenceUtils.getString(fragment.getContext(),
                "config", "shared_app_url", null);

        ShareContent shareContent = new ShareContent();
        shareContent.mTitle = fragment.getString(R.string.hot_user_more_shared);
        shareContent.mText = "";
        shareContent.mTargetUrl = sharedUrl;

    }
}
