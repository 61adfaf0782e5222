/*
 * Click handler for the next button; it forwards to onNextPreListener.onNext() and does nothing
 * when no listener is set.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure18
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure18(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v)
  {
    if (controller.onNextPreListener != null) {
      controller.onNextPreListener.onNext();
    }
  }
}
