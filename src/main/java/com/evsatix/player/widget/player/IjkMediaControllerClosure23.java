/*
 * Click handler for leaving the player. It hides the controller, then finishes the hosting
 * Activity; a context that is not an Activity is left as it is.
 */
package com.evsatix.player.widget.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;

class IjkMediaControllerClosure23
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure23(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {
    Context context = controller.getContext();
    controller.hide();
    if ((context instanceof Activity)) {
      ((Activity)context).finish();
    }
  }
}
