/*
 * Seek-bar listener that turns progress into window brightness, applies it to the hosting Activity
 * and records the value in PlayerApplication. Touch start and stop follow the volume listener's
 * pattern: an hour-long show with paused refreshes while dragging, then a 3000 ms timeout and a
 * refresh one second after release.
 */
package com.evsatix.player.widget.player;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.evsatix.player.PlayerApplication;

class IjkMediaControllerClosure22
  implements SeekBar.OnSeekBarChangeListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure22(IjkMediaController controller) {
		this.controller = controller;
	}
  

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    WindowManager.LayoutParams localLayoutParams = 
      ((Activity) controller.getContext()).getWindow().getAttributes();
    // Progress is read as a percentage. For example, 57 gives 0.57; 0 gives 0.01 after the clamp
    // below; anything over 100 gives 1.0.
    localLayoutParams.screenBrightness = (progress / 100.0F);
    if (localLayoutParams.screenBrightness > 1.0F) {
      localLayoutParams.screenBrightness = 1.0F;
    } else if (localLayoutParams.screenBrightness < 1.0E-002F) {
      localLayoutParams.screenBrightness = 1.0E-002F;
    }
    // The clamped value is stored before it is applied, so the application-wide copy always
    // matches what the window receives.
    PlayerApplication.getInstance().brightness = localLayoutParams.screenBrightness;
    ((Activity) controller.mContext).getWindow().setAttributes(localLayoutParams);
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
    // Clearing pending refreshes before queuing a new one leaves at most one pending message 2.
    controller.mHandler.removeMessages(2);
    controller.mDragging = false;
    controller.mHandler.sendEmptyMessageDelayed(2, 1000L);
  }
}
