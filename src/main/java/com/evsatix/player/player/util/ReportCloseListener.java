/*
 * Closes the report form without sending anything.
 */
package com.evsatix.player.player.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

/**
 * Shares its panel, context and container with the submit and key listeners, so all three close
 * the form the same way.
 */
class ReportCloseListener implements View.OnClickListener {

    final ReportPanel panel;
    final Context context;
    final FrameLayout container;

    ReportCloseListener(ReportPanel panel,Context context,FrameLayout container){
        this.panel = panel;
        this.context = context;
        this.container = container;
    }


    @Override
    public void onClick(View view) {
        // Drops any ticked reasons, so a later form does not carry them over; the null check
        // covers a panel whose show() never ran.
        if(panel.selectedReports != null)panel.selectedReports.clear();
        ((PlayerMainActivity)context).refreshControls();
        container.removeAllViews();
        container.setVisibility(View.INVISIBLE);
    }
}
