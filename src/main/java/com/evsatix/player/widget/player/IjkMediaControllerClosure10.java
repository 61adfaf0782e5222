/*
 * Click handler that switches the controller to play mode 1. It shows the head for 3000 ms, brings
 * back the switch button, hides the 3D layout and reports the mode to modeChangeListener.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure10
  implements View.OnClickListener
{
  final IjkMediaController controller;

  IjkMediaControllerClosure10(IjkMediaController controller) {
	  this.controller = controller;
  }
  
  public void onClick(View v)
  {
    controller.showHead(3000);
    controller.mPlayModel = 1;
    controller.switchButton.setVisibility(View.VISIBLE);
    controller.rel_3d_layout.setVisibility(View.INVISIBLE);
    controller.modeChangeListener.change(controller.mPlayModel, 0);
  }
}
