/*
 * Receives the result of a Dexter multi-permission request for a BaseFragment:
 * onPermissionsGranted is called when every permission was granted, otherwise onPermissionsDenied
 * receives the denied responses.
 */
package com.evsatix.player.base.view.impl;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PermissionsListener implements MultiplePermissionsListener {
    final BaseFragment fragment;

    PermissionsListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denial is enough to take the denied branch, even if other permissions were
        // granted.
        if (report.areAllPermissionsGranted()) {
            fragment.onPermissionsGranted();
        } else {
            List<PermissionDeniedResponse> deniedPermissionResponses =
                    report.getDeniedPermissionResponses();
            fragment.onPermissionsDenied(deniedPermissionResponses);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                   PermissionToken token) {
        // The request continues at once without showing any explanation.
        token.continuePermissionRequest();
    }
}
