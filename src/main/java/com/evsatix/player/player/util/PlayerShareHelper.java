/*
 * Starts a share of a link from the player screen.
 */
package com.evsatix.player.player.util;

import com.bfmovies.R;
import com.umeng.socialize.ShareContent;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

public class PlayerShareHelper {

    /**
     * Records the click_shared_from_player analytics event, then hands the link to the ShareHelper
     * singleton. The share content has a localized title, empty body text and the given URL as its
     * target.
     */
    public static void share(final PlayerMainActivity activity, String mTargetUrl){
        com.umeng.analytics.MobclickAgent.onEvent(activity, "click_shared_from_player");
        ShareContent shareContent = new ShareContent();
        shareContent.mTitle = activity.getString(R.string.hot_user_more_shared);
        shareContent.mText = "";
        shareContent.mTargetUrl = mTargetUrl;
        ShareHelper.getInstance().share(activity,shareContent);
    }

}
