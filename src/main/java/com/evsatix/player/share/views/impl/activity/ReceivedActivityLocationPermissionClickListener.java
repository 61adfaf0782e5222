/*
 * Shows a long toast saying location permission is missing, then dismisses progressHud.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

class ReceivedActivityLocationPermissionClickListener implements View.OnClickListener {
  final ShareReceivedActivityNew activity;

  ReceivedActivityLocationPermissionClickListener(ShareReceivedActivityNew activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // getText returns a CharSequence, so any styling in the string resource survives into the
    // toast.
    Toast.makeText(activity.getApplicationContext(), activity.getText(R.string.no_location_premission),
                   Toast.LENGTH_LONG
                  ).show();
    activity.progressHud.dismiss();
  }
}
