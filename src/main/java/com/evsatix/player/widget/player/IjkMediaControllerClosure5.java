/*
 * Click handler for the quality switch. Only for play type 10113 does it show the head for 3000 ms
 * and replace the controller's SdHdSwitcher with a new one; other types do nothing.
 */
package com.evsatix.player.widget.player;

import android.view.View;

import com.evsatix.player.player.util.SdHdSwitcher;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

class IjkMediaControllerClosure5
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure5(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {
    if (((PlayerMainActivity) controller.getContext()).playBean.getType() == 10113) {
      controller.showHead(3000);
      controller.mSdHdUtil = new SdHdSwitcher();
    }
      }
}
