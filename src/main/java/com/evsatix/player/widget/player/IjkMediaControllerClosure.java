/*
 * Message handler that drives the controller's timed behaviour. Message 1 hides it. Message 2
 * refreshes the progress display and reschedules itself while the controller is showing and nobody
 * is dragging.
 */
package com.evsatix.player.widget.player;

import android.os.Handler;
import android.os.Message;

class IjkMediaControllerClosure extends Handler
{
  final IjkMediaController controller;
  
  IjkMediaControllerClosure(IjkMediaController controller) {super();
	  
	  this.controller = controller;
  }
  
  public void handleMessage(Message msg)
  {
    long pos;
    switch (msg.what) {
    case 1: 
      controller.hide();
      break;
    case 2: 
      // refresh progress again at the start of the next second
      pos = controller.setProgress();
      // The loop stops while dragging so the seek bar is not overwritten; the seek listeners
      // restart it by sending message 2 after release.
      if ((!controller.mDragging) && (controller.mShowing)) {
        msg = obtainMessage(2);
        // For example, pos 12345 gives a delay of 655 ms.
        sendMessageDelayed(msg, 1000L - pos % 1000L);
      }
      break;
    }
  }
}
