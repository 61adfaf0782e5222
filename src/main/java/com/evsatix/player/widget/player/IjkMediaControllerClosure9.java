/*
 * Click handler that sets the music stream to mMaxVolume and moves sb_mute to the same value, so
 * the bar stays in step with the volume.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure9 implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure9(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {

    controller.mAudioManager.setStreamVolume(3, controller.mMaxVolume, 0);
    controller.sb_mute.setProgress(controller.mMaxVolume);
  }
}
