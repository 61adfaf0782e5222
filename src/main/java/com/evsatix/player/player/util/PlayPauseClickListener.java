package com.evsatix.player.player.util;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayerOverlay outer;

    PlayPauseClickListener(PlayerOverlay this$0) {
        this.outer = this$0;
    }

    @Override
    public void onClick(View v) {
        this.outer.togglePlay();
    }
}
