/*
 * Click handler that toggles between pause and play; unlike Closure19, it leaves the controller
 * overlay on screen.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure3 implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure3(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {
    controller.doPauseResume();
  }
}
