/*
 * Click handler that selects play mode 2, the left 3D option, and notifies modeChangeListener when
 * one is set.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure11 implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure11(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v) {
    controller.showHead(3000);
    if (controller.mPlayModel != 2) {
      controller.mPlayModel = 2;
    }
    
    if (controller.modeChangeListener != null) {
      controller.modeChangeListener.change(controller.mPlayModel, 0);
    }
    // Highlights the left label and dims the right one, so the 3D layout shows which option is
    // active.
    controller.tv_3d_l.setTextColor(controller.select3d);
    controller.tv_3d_r.setTextColor(controller.un_select3d);
  }
}
