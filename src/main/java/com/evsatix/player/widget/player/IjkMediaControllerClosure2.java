/*
 * Handler that, on message 0, hides the volume/brightness indicator and the mQuick view with GONE,
 * so neither keeps its layout space.
 */
package com.evsatix.player.widget.player;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class IjkMediaControllerClosure2 extends Handler
{
  final IjkMediaController controller;
  
  IjkMediaControllerClosure2(IjkMediaController controller) {super();
	  this.controller=controller;
  }
  
  public void handleMessage(Message msg)
  {
    if (msg.what == 0) {
      controller.mVolumeBrightnessLayout.setVisibility(8);
      controller.mQuick.setVisibility(View.GONE);
    }
  }
}
