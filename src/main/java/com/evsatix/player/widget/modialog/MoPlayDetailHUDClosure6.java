/*
 * Click handler that closes the HUD by calling its dismiss method on every click.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoPlayDetailHUDClosure6 implements View.OnClickListener {
    final MoPlayDetailHUD hud;

    MoPlayDetailHUDClosure6(MoPlayDetailHUD moPlayDetailHUD) {
        this.hud = moPlayDetailHUD;
    }

    public void onClick(View v) {
        this.hud.dismiss();
    }
}
