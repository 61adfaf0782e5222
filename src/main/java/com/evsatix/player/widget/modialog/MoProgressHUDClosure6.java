/*
 * Forwards any click on a view it is attached to into a dismiss call on its MoProgressHUD.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoProgressHUDClosure6 implements View.OnClickListener {
    final MoProgressHUD hud;

    MoProgressHUDClosure6(MoProgressHUD hud) {
        this.hud = hud;
    }

    public void onClick(View v) {
        this.hud.dismiss();
    }
}
