/*
 * Click handler that toggles the settings panel between INVISIBLE and VISIBLE. On opening, it
 * syncs the panel's two seek bars with the current music volume and window brightness.
 */
package com.evsatix.player.widget.player;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class IjkMediaControllerClosure14
  implements View.OnClickListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure14(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onClick(View v)
  {
    controller.showHead(3000);
    if (controller.rel_setting.getVisibility() == 4) {
      controller.rel_setting.setVisibility(0);
      // Stream 3 is the music stream, so sb_mute starts at its current volume index.
      int index = controller.mAudioManager.getStreamVolume(3);
      controller.sb_mute.setProgress(index);

      Window window = ((Activity) controller.getContext()).getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      // Brightness is clamped to 0.01..1.0 so that a default or out-of-range value still maps to a
      // seek-bar position; for example, 0.5 becomes progress 50.
      if (lp.screenBrightness > 1.0F) {
        lp.screenBrightness = 1.0F;
      } else if (lp.screenBrightness < 1.0E-002F) {
        lp.screenBrightness = 1.0E-002F;
      }
      float f = lp.screenBrightness * 100.0F;
      int current = (int)f;
      controller.sb_volume.setProgress(current);
    } else {
      controller.rel_setting.setVisibility(4);
    }
  }
}
