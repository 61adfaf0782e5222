/*
 * Click handler that sets the music stream (stream 3) to volume 0 with no flags and moves sb_mute
 * to 0 to match.
 */
package com.evsatix.player.widget.player;

import android.view.View;

class IjkMediaControllerClosure8 implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure8(IjkMediaController controller) {
		this.controller = controller;
		
	}
  
  public void onClick(View v)
  {
    controller.mAudioManager.setStreamVolume(3, 0, 0);
    controller.sb_mute.setProgress(0);
  }
}
