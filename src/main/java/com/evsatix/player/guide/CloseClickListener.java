/*
 * Forwards clicks on the final guide page's close button to the listener stored on that page, and
 * does nothing while no listener is set.
 */
package com.evsatix.player.guide;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GuideView_guide_final view;

    CloseClickListener(GuideView_guide_final view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (this.view.listener != null) {
            // The clicked view is passed on, not the guide page, because the parameter shadows the
            // field.
            this.view.listener.onClick(view);
        }
    }
}
