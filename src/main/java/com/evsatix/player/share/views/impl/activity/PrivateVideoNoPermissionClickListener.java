/*
 * Shows a long toast saying share-private permission is missing, then dismisses progressHud.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

class PrivateVideoNoPermissionClickListener implements View.OnClickListener {
  final SharePrivateVideoActivity activity;

  PrivateVideoNoPermissionClickListener(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // getText returns a CharSequence, so any styling in the string resource is kept in the toast.
    Toast.makeText(activity.getApplicationContext(), activity.getText(R.string.no_share_private_premission), Toast.LENGTH_LONG).show();
    activity.progressHud.dismiss();
  }
}
