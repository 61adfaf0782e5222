/*
 * On click, applies the core-number choice shown in the given TextView, sets result code 17 on the
 * core-number settings activity and finishes it.
 */
package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.TextView;

class CoreNumConfirmClickListener implements android.view.View.OnClickListener {


    final DownloadSettingCoreNumActivity activity;
    final TextView view;

    CoreNumConfirmClickListener(DownloadSettingCoreNumActivity activity,
                                TextView view){
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        activity.onCoreNumClicked(view);
        // The result has to be set before finish(), so that the caller receives 17 in
        // onActivityResult.
        activity.setResult(17);
        activity.finish();
    }
}
