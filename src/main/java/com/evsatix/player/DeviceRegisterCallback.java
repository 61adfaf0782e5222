/*
 * Implements D with two methods named a: the two-string one does nothing, and the one-string one
 * logs its argument as deviceToken under the PlayerApplication tag.
 */
package com.evsatix.player;

import android.util.Log;

import com.umeng.message.D;

class DeviceRegisterCallback implements D {
    final DeviceRegisterTask task;

    DeviceRegisterCallback(DeviceRegisterTask task) {
        this.task = task;
    }

    @Override
    public void a(String code, String message) {
    }

    @Override
    public void a(String deviceToken) {
        Log.d("PlayerApplication", "register onSuccess(),deviceToken=" + deviceToken);
    }
}
