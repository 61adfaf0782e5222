/*
 * Click handler for the download control. It makes sure storage write permission is granted, then
 * picks the current video's bean. When that bean has download URLs, it opens the download panel in
 * the activity's add view and hides the controls.
 */
package com.evsatix.player.player.util;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.PermissionUtils;

class DownloadClick implements View.OnClickListener {
    final ZedMediaController controller;

    DownloadClick(ZedMediaController mediaController) {
        controller = mediaController;
    }

    @Override
    public void onClick(View view) {
        if (!PermissionUtils.isGranted(controller.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Only the first time does it ask the system, recording that it did so; after that it
            // shows the app's permission dialog. Either way this click ends without opening the
            // panel.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(controller.activity,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                FirstPermissionConfig.setFirstWriteSdPermission(true);
            } else {
                DownloadUtil.showPermissionDialog(controller.activity);
            }
            return;
        }
        SearchVideoBean searchVideoBean;
        // Type 10113 takes the bean from playBean; any other type uses the activity's searchBean.
        if (controller.activity.playBean.getType() != 10113) {
            searchVideoBean = controller.activity.searchBean;
        } else {
            searchVideoBean = controller.activity.playBean.getSearchVideoBean();
        }
        if (searchVideoBean != null && searchVideoBean.getDownloadUrl() != null
                && searchVideoBean.getDownloadUrl().size() > 0) {
            // The panel is created once and kept in controller.adLoader for later clicks.
            if (controller.adLoader == null) {
                controller.adLoader = new DownloadPanel();
            }
            // The container is shown and emptied before the panel draws into it, so old content
            // does not stay behind.
            controller.activity.getAddView().setVisibility(View.VISIBLE);
            controller.activity.getAddView().removeAllViews();
            controller.adLoader.show(controller.activity, searchVideoBean, controller.activity.getAddView());
            controller.hide();
        }
    }
}
