/*
 * Ignores the clicked view and calls dismiss on the MoProgressHUD given when the listener was
 * built.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoProgressHUDClosure8 implements View.OnClickListener {
    final MoProgressHUD hud;

    MoProgressHUDClosure8(MoProgressHUD hud) {
        this.hud = hud;
    }

    public void onClick(View v) {
        this.hud.dismiss();
    }
}
