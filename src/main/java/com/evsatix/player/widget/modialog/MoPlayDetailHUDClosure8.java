/*
 * Click handler that forwards a share action to the HUD's search listener, and is ignored when no
 * listener is set.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoPlayDetailHUDClosure8 implements View.OnClickListener {
    final MoPlayDetailHUD hud;

    MoPlayDetailHUDClosure8(MoPlayDetailHUD moPlayDetailHUD) {
        this.hud = moPlayDetailHUD;
    }

    public void onClick(View v) {
        if (this.hud.searchListener != null) {
            this.hud.searchListener.enterShare();
        }
    }
}
