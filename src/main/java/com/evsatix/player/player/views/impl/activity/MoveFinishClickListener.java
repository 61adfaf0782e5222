/*
 * Click handler that finishes the MoveActivity it holds, closing that screen without any presenter
 * call.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class MoveFinishClickListener implements android.view.View.OnClickListener {
   final MoveActivity activity;

   MoveFinishClickListener(MoveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      this.activity.finish();
   }
}
