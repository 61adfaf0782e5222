/*
 * Runnable that calls a on the given j with a new DeviceRegisterCallback, but only when the
 * application context holds READ_PHONE_STATE; without that permission run does nothing and nothing
 * here retries.
 */
package com.evsatix.player;

import com.umeng.message.j;
import com.evsatix.player.utils.PermissionUtils;

class DeviceRegisterTask implements Runnable {
    final PlayerApplication application;
    final j pushAgent;

    DeviceRegisterTask(PlayerApplication application, j pushAgent) {
        this.application = application;
        this.pushAgent = pushAgent;
    }

    @Override
    public void run() {
        if (PermissionUtils.hasPermission(application.getApplicationContext(), android.Manifest.permission.READ_PHONE_STATE))
            pushAgent.a(new DeviceRegisterCallback(this));
    }
}
