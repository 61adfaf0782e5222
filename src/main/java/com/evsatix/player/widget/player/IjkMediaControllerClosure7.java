/*
 * Click handler that calls the controller's setBrightness with 1.0, the counterpart of Closure6's
 * 0.0.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure7 implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure7(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v)
  {
    controller.setBrightness(1.0F);
  }
}
