/*
 * Listens for a login-state broadcast on behalf of UserSpaceActivity. When the "islogin" extra is
 * true it reloads the viewed user's space. When it is false or missing, it resets the follow
 * button to its unfollowed text and colour.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.bfmovies.R;

import java.lang.ref.WeakReference;

class LoginStatusReceiver extends BroadcastReceiver {

    final UserSpaceActivity activity;

    LoginStatusReceiver(UserSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isLogin = intent.getBooleanExtra("islogin",false);
        if(isLogin){
            activity.presenter2.loadUserSpace(new WeakReference<Activity>(activity),activity.userId,activity.location,false);
        }else{
            activity.followTv.setTextColor(Color.parseColor("#00C5F6"));
            activity.followTv.setText(activity.getString(R.string.userspace_follow));
        }
    }
}
