/*
 * Click handler that closes the settings panel. INVISIBLE keeps its layout space, and Closure14
 * checks for exactly that state to reopen it.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure15
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure15(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {
    controller.rel_setting.setVisibility(4);
  }
}
