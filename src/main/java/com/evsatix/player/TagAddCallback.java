/*
 * Callback whose a method logs the success flag and the result's d field under the
 * PlayerApplication tag; it logs nothing when the result is null.
 */
package com.evsatix.player;

import android.util.Log;

class TagAddCallback implements com.umeng.message.e.B.A {

    final PlayerApplication application;

    TagAddCallback(PlayerApplication application) {
        this.application = application;
    }

    @Override
    public void a(boolean isSuccess, com.umeng.message.a.b.A.A_2 result) {
        if (result != null) {
            Log.d("PlayerApplication", "mPushAgent.getTagManager().add isSuccess=" + isSuccess + ",result=" + result.d);
        }
    }
}
