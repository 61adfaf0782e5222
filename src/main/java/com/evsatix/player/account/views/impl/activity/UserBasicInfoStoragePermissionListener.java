/*
 * Guards an action that needs storage. With write permission it calls the activity's getVideo;
 * without it, it asks the system for WRITE_EXTERNAL_STORAGE or shows a toast.
 */
package com.evsatix.player.account.views.impl.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.utils.PermissionUtils;

class UserBasicInfoStoragePermissionListener implements View.OnClickListener {
    private final UserBasicInfoActivity activity;

    UserBasicInfoStoragePermissionListener(UserBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean hasWriteStoragePermission = PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(!hasWriteStoragePermission) {
            // The system dialog is requested only once; later clicks just show a hint
            boolean isFirst = FirstPermissionConfig.getFirstWriteSdPermission();
            if(!isFirst) {
                // Request code 1 identifies this request in the activity's permission result;
                // getVideo is not called on this branch.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                // The flag is saved right after asking, so after a denied or dismissed dialog the
                // next tap goes to the toast and the system is not asked again.
                FirstPermissionConfig.setFirstWriteSdPermission(true);
            } else {
                Toast.makeText(activity, activity.getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.getVideo();
        }
    }

}
