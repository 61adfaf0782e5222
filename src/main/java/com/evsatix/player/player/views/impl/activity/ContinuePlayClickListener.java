/*
 * Dialog confirm button that attaches the prepared play bean to the prebuilt intent, starts the
 * player screen, then closes the dialog.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.bean.PlayBean;

class ContinuePlayClickListener implements View.OnClickListener {

    final HistoryItemTouchListener owner;
    final Intent intent;
    final PlayBean playBean;

    ContinuePlayClickListener(HistoryItemTouchListener owner, Intent intent, PlayBean playBean) {
        this.owner = owner;
        this.intent = intent;
        this.playBean = playBean;
    }

    @Override
    public void onClick(View v) {
        // Same extra key the touch listener uses when it launches the player directly.
        intent.putExtra("extar_video", playBean);
        owner.activity.startActivity(intent);
        owner.activity.progressHud.dismiss();
    }
}
