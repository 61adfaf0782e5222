/*
 * Click handler that starts playback of the HUD's current search result through its search
 * listener, and does nothing unless both the listener and the result are set.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoPlayDetailHUDClosure4 implements View.OnClickListener {
    final MoPlayDetailHUD hud;

    MoPlayDetailHUDClosure4(MoPlayDetailHUD moPlayDetailHUD) {
        this.hud = moPlayDetailHUD;
    }

    public void onClick(View v) {
        if (this.hud.searchListener != null && this.hud.searchResult != null) {
            this.hud.searchListener.enterPlay(this.hud.searchResult);
        }
    }
}
