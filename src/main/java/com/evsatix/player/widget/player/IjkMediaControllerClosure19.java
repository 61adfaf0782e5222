/*
 * Click handler that toggles between pause and play, then hides the controller overlay at once.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure19 implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure19(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {
    controller.doPauseResume();
    controller.hide();
  }
}
