/*
 * Click handler that opens the view-mode panel in the activity's add view for the current video
 * and then hides the controls. It does not check whether a panel is already open.
 */
package com.evsatix.player.player.util;

import android.view.View;

import com.evsatix.player.bean.SearchVideoBean;

class ShowDescriptionClick implements View.OnClickListener {
    final ZedMediaController controller;

    ShowDescriptionClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        SearchVideoBean videoBean;
        if (controller.activity.playBean.getType() != 10113) {
            videoBean = controller.activity.searchBean;
        } else {
            videoBean = controller.activity.playBean.getSearchVideoBean();
        }
        // When the bean or its play URL is missing, descSwitchable is turned off, and nothing here
        // turns it back on.
        if (videoBean == null || videoBean.getPlayUrl() == null) {
            controller.descSwitchable = false;
        }
        controller.activity.getAddView().setVisibility(View.VISIBLE);
        controller.activity.getAddView().removeAllViews();
        // The panel is built once and kept in controller.statusListener, bound to the add view
        // passed on that first call.
        if (controller.statusListener == null) {
            controller.statusListener = new ViewModePanel(controller.activity.getAddView(), controller.activity, controller.activity);
        }
        controller.statusListener.show(controller.activity.playBean.getDescType(), videoBean, controller.descSwitchable, controller.displayMode);
        controller.hide();
    }
}
