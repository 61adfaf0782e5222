/*
 * Click handler that calls the controller's setBrightness with 0.0, the counterpart of Closure7's
 * 1.0.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure6
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure6(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v)
  {
    controller.setBrightness(0.0F);
  }
}
