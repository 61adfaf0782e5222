/*
 * Click listener that ignores which view was clicked and calls dismiss on the MoProgressHUD it
 * holds.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoProgressHUDClosure4 implements View.OnClickListener {
    final MoProgressHUD hud;

    MoProgressHUDClosure4(MoProgressHUD hud) {
        this.hud = hud;
    }

    public void onClick(View v) {
        this.hud.dismiss();
    }
}
