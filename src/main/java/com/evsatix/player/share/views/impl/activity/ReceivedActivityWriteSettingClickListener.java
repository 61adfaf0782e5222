/*
 * Shows a long toast asking for the write-settings permission, then dismisses progressHud.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

class ReceivedActivityWriteSettingClickListener implements View.OnClickListener {
  final ShareReceivedActivityNew activity;

  ReceivedActivityWriteSettingClickListener(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // getText returns a CharSequence, so any styling in the string resource is shown.
    Toast.makeText(activity.getApplicationContext(), activity.getText(R.string.request_write_setting),
                   Toast.LENGTH_LONG
                  ).show();
    activity.progressHud.dismiss();
  }
}
