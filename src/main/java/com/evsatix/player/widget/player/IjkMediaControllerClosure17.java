/*
 * Click handler for the previous button; it forwards to onNextPreListener.onPre() and does nothing
 * when no listener is set.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure17
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure17(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v)
  {
    if (controller.onNextPreListener != null) {
      controller.onNextPreListener.onPre();
    }
  }
}
