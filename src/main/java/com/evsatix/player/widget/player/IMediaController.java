/*
 * Contract for a playback control overlay: anchor it to a view, bind a player, enable it, and show
 * or hide it, optionally with a timeout.
 */
package com.evsatix.player.widget.player;

import android.view.View;

public interface IMediaController {

	void hide();

	boolean isShowing();

	void setAnchorView(View view);

	void setEnabled(boolean enabled);

	void setMediaPlayer(IjkMediaController.MediaPlayerControl player);

	void show();

	void show(int timeout);

}
