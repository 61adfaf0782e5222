/*
 * Receives the result of a multi-permission check and reports it back to the activity. It calls
 * onPermissionsGranted only when every requested permission was granted, and otherwise calls
 * onPermissionsDenied with the denied responses.
 */
package com.evsatix.player.base.view.impl;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionsCheckListener
    implements MultiplePermissionsListener
{
    final BaseActivity activity;


    PermissionsCheckListener(BaseActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report)
    {

        // check if all permissions are granted or denied
        if (report.areAllPermissionsGranted())
        {
            activity.onPermissionsGranted();
        }
        else
        {
            // This branch is also taken when only some permissions were denied; the list holds
            // just the denied ones.
            List<PermissionDeniedResponse> deniedList = report.getDeniedPermissionResponses();
            activity.onPermissionsDenied(deniedList);
        }

    }


    /**
     * Continues the request at once, without showing the user any rationale first.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
    {
        // Here you can use token to control the permission request process
        token.continuePermissionRequest();
    }
}
