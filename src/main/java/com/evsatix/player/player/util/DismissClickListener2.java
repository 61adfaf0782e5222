/*
 * Click handler that stores false for player_first_show in the "config" preferences and then
 * closes the owner's popup.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.view.View;

import com.evsatix.common.util.PreferenceUtils;

class DismissClickListener2 implements View.OnClickListener {
    final FirstViewPopup owner;
    final Context context;

    DismissClickListener2(FirstViewPopup owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        PreferenceUtils.putBoolean(context, "config","player_first_show" , false);

        // The field is nulled after dismissing, so a repeated click finds null and skips the
        // dismiss.
        if(owner.popupWindow!=null){
            owner.popupWindow.dismiss();
            owner.popupWindow = null;
        }

    }
}
