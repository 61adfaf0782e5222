/*
 * Click handler for the about screen's toTw row. It opens a fixed profile link through
 * SocialLinkOpener, titled with the setting_about_tw string.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;

import com.bfmovies.R;
import com.evsatix.player.player.share.SocialLinkOpener;

class TwitterClickListener
  implements View.OnClickListener
{
  final AboutUsActivity activity;
  
  TwitterClickListener(AboutUsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    SocialLinkOpener.openLinkWithTitle(activity, "https://twitter.com/ExampleApp/", activity.getString(R.string.setting_about_tw));
  }
}
