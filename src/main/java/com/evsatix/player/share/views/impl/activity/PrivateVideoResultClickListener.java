/*
 * Returns the adapter's selected files to the calling screen under "result_select_video" with
 * RESULT_OK, then closes this screen.
 */
package com.evsatix.player.share.views.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PrivateVideoResultClickListener implements View.OnClickListener {
  final SharePrivateVideoActivity activity;

  PrivateVideoResultClickListener(SharePrivateVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    Intent intent = new Intent();
    intent.putParcelableArrayListExtra("result_select_video", activity.adapter.getSelectedFiles());
    // setResult comes before finish, so the caller's onActivityResult receives this intent.
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
