/*
 * Click listener that calls dismiss on the MoProgressHUD passed to its constructor, whichever view
 * is clicked.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoProgressHUDClosure5 implements View.OnClickListener {
    final MoProgressHUD hud;

    MoProgressHUDClosure5(MoProgressHUD hud) {
        this.hud = hud;
    }

    public void onClick(View v) {
        this.hud.dismiss();
    }
}
