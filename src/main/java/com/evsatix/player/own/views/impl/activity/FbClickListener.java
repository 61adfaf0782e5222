/*
 * Click handler for the about screen's toFb row. It opens AppConstants.FACEBOOK_URL through
 * SocialLinkOpener, using the setting_about_fb string as the page title.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.player.share.SocialLinkOpener;

class FbClickListener
  implements View.OnClickListener
{
  final AboutUsActivity activity;
  
  FbClickListener(AboutUsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    SocialLinkOpener.openLinkWithTitle(activity, AppConstants.FACEBOOK_URL, activity.getString(R.string.setting_about_fb));
  }
}
