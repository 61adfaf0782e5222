/*
 * Click listener whose onClick only calls dismiss on the MoProgressHUD stored by its constructor.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoProgressHUDClosure9 implements View.OnClickListener {
    final MoProgressHUD hud;

    MoProgressHUDClosure9(MoProgressHUD hud) {
        this.hud = hud;
    }

    public void onClick(View v) {
        this.hud.dismiss();
    }
}
