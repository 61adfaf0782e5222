/*
 * On click, shows a long toast with the no_share_recieve_music_stroge_premission text, built from
 * the application context, and then dismisses the activity's progressHud.
 */
package com.evsatix.player.share.views.impl.activity;

import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;

class ReceivedMusicsPermissionClickListener implements View.OnClickListener {
  final ReceivedMusicsActivity activity;

  ReceivedMusicsPermissionClickListener(ReceivedMusicsActivity activity) {
    this.activity = activity;
  }

  public void onClick(View arg0) {
    Toast.makeText(activity.getApplicationContext(), activity.getText(R.string.no_share_recieve_music_stroge_premission), Toast.LENGTH_LONG).show();
    activity.progressHud.dismiss();
  }
}
