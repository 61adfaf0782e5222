/*
 * Seek-bar listener that uses progress directly as the music-stream volume index. While the thumb
 * is held, the controller stays shown for 3600000 ms and progress refreshes stop. On release it
 * gets a 3000 ms timeout, and the refresh resumes one second later.
 */
package com.evsatix.player.widget.player;

import android.widget.SeekBar;

class IjkMediaControllerClosure21
  implements SeekBar.OnSeekBarChangeListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure21(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    controller.mAudioManager.setStreamVolume(3, progress, 0);
    // Reads the volume back so the bar shows the value the system actually applied.
    controller.sb_mute.setProgress(controller.mAudioManager.getStreamVolume(3));
  }
  

  public void onStartTrackingTouch(SeekBar seekBar)
  {
    controller.mDragging = true;
    
    controller.show(3600000);
    
    controller.mHandler.removeMessages(2);
  }
  

  public void onStopTrackingTouch(SeekBar seekBar)
  {
    controller.show(3000);
    controller.mHandler.removeMessages(2);
    controller.mDragging = false;
    controller.mHandler.sendEmptyMessageDelayed(2, 1000L);
  }
}
