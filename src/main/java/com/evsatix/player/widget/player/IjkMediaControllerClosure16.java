/*
 * Click handler for reporting. A logged-out user gets a short toast asking them to log in.
 * Otherwise playback is paused if running, and a ReportPanel is created once and kept on the
 * controller.
 */
package com.evsatix.player.widget.player;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.util.ReportPanel;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

import zed.accountlib.com.login.AccountManager;

class IjkMediaControllerClosure16
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure16(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v)
  {
    if (!AccountManager.getInstance().isLoggedIn()) {
      Toast.makeText(controller.getContext(), 
        controller.getContext().getString(
          R.string.player_report_login_tip), 0).show();
    } else {
      ((PlayerMainActivity) controller.getContext()).playBean.getSearchVideoBean();
      if (controller.mPlayer.isPlaying()) {
        // Remembers that the video was playing when the report began, since isPlaying() turns
        // false after the pause.
        controller.isPlayingReport = true;
        controller.mPlayer.pause();
      }
      // The null check keeps the same panel for later clicks instead of building a new one each
      // time.
      if (controller.reportUtil == null) controller.reportUtil = new ReportPanel();

    }
  }
}
