/*
 * Opens the Facebook page set in AppConstants through SocialLinkOpener, passing both its URL and
 * its id; the fragment supplies only the Context.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.view.View;

import com.evsatix.player.common.AppConstants;
import com.evsatix.player.player.share.SocialLinkOpener;

class ShareClickListener2 implements View.OnClickListener{
  final CenterFragment fragment;

  ShareClickListener2(CenterFragment centerFragment) {
    fragment = centerFragment;
  }

  @Override
  public void onClick(View v) {
    SocialLinkOpener.openFacebookPage(fragment.getContext(), AppConstants.facebookPageUrl, AppConstants.facebookPageId);
  }
}
