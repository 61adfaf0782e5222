/*
 * Click handler that asks the controller's next/previous listener for the next item. It is skipped
 * while the add view is visible or when no listener is set.
 */
package com.evsatix.player.player.util;

import android.view.View;

class ExtraActionClick implements View.OnClickListener {
    final ZedMediaController controller;

    ExtraActionClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        if (controller.activity.getAddView().getVisibility() != View.VISIBLE) {
            if (controller.nextPrevListener != null) {
                controller.nextPrevListener.onNext();
            }
        }
    }
}
