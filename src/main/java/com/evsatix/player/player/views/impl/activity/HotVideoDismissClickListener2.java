/*
 * Click listener whose only effect is dismissing the activity's loading HUD.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HotVideoDismissClickListener2 implements View.OnClickListener {
        final HotVideoDetailsActivity activity;

        HotVideoDismissClickListener2(HotVideoDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.loadingHud.dismiss();
        }
    }
