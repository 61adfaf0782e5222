/*
 * Click handler that cycles play modes. Mode 1 becomes 3 with the VR icon. Mode 3 becomes 2 with
 * the 2D icon; the switch button is hidden, the 3D layout is shown and the left option is
 * highlighted.
 */
package com.evsatix.player.widget.player;

import android.view.View;

import com.bfmovies.R;

class IjkMediaControllerClosure20 implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure20(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {
	  controller.showHead(3000);

    if (controller.mPlayModel == 1) {
      controller.mPlayModel = 3;
      controller.switchButton.setImageResource(R.drawable.select_vr);
    }  else if ((controller.mPlayModel != 2) && 
     (controller.mPlayModel == 3)) {
      controller.mPlayModel = 2;
      controller.switchButton.setImageResource(R.drawable.select_2d);
      controller.switchButton.setVisibility(View.INVISIBLE);
      controller.rel_3d_layout.setVisibility(0);
      controller.tv_3d_l.setTextColor(controller.select3d);
      controller.tv_3d_r.setTextColor(controller.un_select3d);
    }
    

    if (controller.modeChangeListener != null) {
      controller.modeChangeListener.change(controller.mPlayModel, 0);
    }
  }
}
