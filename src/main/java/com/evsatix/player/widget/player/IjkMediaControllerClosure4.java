/*
 * Listener for the playback seek bar, whose progress is read in thousandths of mDuration. In
 * instant-seeking mode, each user move seeks at once while the music stream is muted; otherwise
 * only the release seeks. Dragging holds the controller on screen, pauses progress refreshes and
 * shows the target time in mInfoView and mCurrentTime.
 */
package com.evsatix.player.widget.player;

import android.widget.SeekBar;

import com.evsatix.player.utils.DurationFormatter;

class IjkMediaControllerClosure4 implements SeekBar.OnSeekBarChangeListener
{
	final IjkMediaController controller;

	IjkMediaControllerClosure4(IjkMediaController controller) {
		this.controller = controller;
	}
  
  public void onStartTrackingTouch(SeekBar bar)
  {
    controller.mDragging = true;
    
    controller.show(3600000);
    
    controller.mHandler.removeMessages(2);
    if (controller.mInstantSeeking)
      controller.mAM.setStreamMute(3, true);
    if (controller.mInfoView != null) {
      controller.mInfoView.setText("");
      controller.mInfoView.setVisibility(0);
    }
  }
  

  public void onProgressChanged(SeekBar bar, int progress, boolean fromuser)
  {
    // Ignores changes made by code through setProgress, so only user moves seek or update the time
    // labels.
    if (!fromuser)
    {
      return;
    }
    
    // For example, mDuration 120000 and progress 250 give position 30000.
    long newposition = controller.mDuration * progress / 1000L;
    String time = DurationFormatter.formatTime(newposition);
    if (controller.mInstantSeeking)
      controller.mPlayer.seekTo(newposition); 
    if (controller.mInfoView != null)
      controller.mInfoView.setText(time); 
    if (controller.mCurrentTime != null)
      controller.mCurrentTime.setText(time);
  }
  
  public void onStopTrackingTouch(SeekBar bar)
  {
    if (!controller.mInstantSeeking) {
      // Without instant seeking, this single seek at release applies the whole drag.
      controller.mPlayer.seekTo(controller.mDuration * bar
        .getProgress() / 1000L);
    }
    if (controller.mInfoView != null) {
      controller.mInfoView.setText("");
      controller.mInfoView.setVisibility(8);
    }
    controller.show(3000);
    
    controller.mHandler.removeMessages(2);
    
    // Unmutes in every case, which also undoes the mute set when an instant-seeking drag started.
    controller.mAM.setStreamMute(3, false);
    controller.mDragging = false;
    controller.mHandler.sendEmptyMessageDelayed(2, 1000L);
  }
}
