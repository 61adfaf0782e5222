/*
 * Click handler that opens the user space for the uploader of the HUD's current search result,
 * identified by its uid, and ignores clicks when no result is set.
 */
package com.evsatix.player.widget.modialog;

import android.app.Activity;
import android.view.View;

import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;

class MoPlayDetailHUDClosure5 implements View.OnClickListener {
    final MoPlayDetailHUD hud;

    MoPlayDetailHUDClosure5(MoPlayDetailHUD moPlayDetailHUD) {
        this.hud = moPlayDetailHUD;
    }

    public void onClick(View v) {
        if (this.hud.searchResult != null) {
            // The HUD's context must be an Activity here, or the cast throws a ClassCastException.
            UserSpaceActivity.start((Activity) this.hud.context, this.hud.searchResult.getUid(), 0);
        }
    }
}
