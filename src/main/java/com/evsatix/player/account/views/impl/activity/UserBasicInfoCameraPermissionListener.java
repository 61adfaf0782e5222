/*
 * Handles a tap on the camera option. With camera permission it opens the camera through
 * PhotoUtils; without it, it asks the system for permission or shows a toast. The progress HUD is
 * dismissed on every branch.
 */
package com.evsatix.player.account.views.impl.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.utils.PhotoUtils;

class UserBasicInfoCameraPermissionListener implements View.OnClickListener {
    private final UserBasicInfoActivity activity;

    UserBasicInfoCameraPermissionListener(UserBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean had = PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA);
        if(!had) {
            // The system dialog is requested only once; later clicks just show a hint
            boolean isFirst = FirstPermissionConfig.getFirstCameraPermission();
            if(!isFirst) {
                // Request code 49 is what the activity's permission result must match to recognise
                // this request.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA},
                        49);
                // The flag is saved right after asking, whatever the user answers, so even a
                // denial sends the next tap to the toast.
                FirstPermissionConfig.setFirstCameraPermission(true);
            } else {
                Toast.makeText(activity, activity.getText(R.string.no_camera_premission), Toast.LENGTH_SHORT).show();
            }
        } else {
            PhotoUtils.openCamera(activity);
        }
        activity.progressHud.dismiss();
    }
}
