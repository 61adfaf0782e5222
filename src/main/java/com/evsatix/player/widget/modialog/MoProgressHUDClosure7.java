/*
 * Click listener holding one MoProgressHUD reference and calling its dismiss method on each click
 * it receives.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoProgressHUDClosure7 implements View.OnClickListener {
    final MoProgressHUD hud;

    MoProgressHUDClosure7(MoProgressHUD hud) {
        this.hud = hud;
    }

    public void onClick(View v) {
        this.hud.dismiss();
    }
}
