/*
 * Click handler for the about screen's toIn row. It opens a fixed profile link through
 * SocialLinkOpener, titled with the setting_about_ins string.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.player.share.SocialLinkOpener;

class InstagramClickListener
  implements View.OnClickListener
{
  final AboutUsActivity activity;
  
  InstagramClickListener(AboutUsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    SocialLinkOpener.openLinkWithTitle(activity, "https://www.instagram.com/exampleapp/", activity.getString(R.string.setting_about_ins));
  }
}
