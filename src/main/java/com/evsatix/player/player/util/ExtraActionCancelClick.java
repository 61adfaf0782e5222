/*
 * Click handler that asks the controller's next/previous listener for the previous item.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ExtraActionCancelClick implements View.OnClickListener {
    final ZedMediaController controller;

    ExtraActionCancelClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        // Does nothing while the add view is visible or when no listener is set.
        if (controller.activity.getAddView().getVisibility() != View.VISIBLE) {
            if (controller.nextPrevListener != null) {
                controller.nextPrevListener.onPrevious();
            }
        }
    }
}
