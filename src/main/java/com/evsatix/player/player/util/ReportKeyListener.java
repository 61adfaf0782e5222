/*
 * Lets the back key close the report form. The form is closed the same way as with the close
 * button, but the ticked reasons are left in place.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

class ReportKeyListener  implements View.OnKeyListener {

    final ReportPanel panel;
    final Context context;
    final FrameLayout container;

    ReportKeyListener(ReportPanel panel,Context context,FrameLayout container){
        this.panel = panel;
        this.context = context;
        this.container = container;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the back key, so the activity does not also handle it. Any other
        // key returns false and is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((PlayerMainActivity)context).refreshControls();
            container.removeAllViews();
            container.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }
}
