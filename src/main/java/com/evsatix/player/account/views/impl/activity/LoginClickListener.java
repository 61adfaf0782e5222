/*
 * Login button handler. It always hides the keyboard. If the activity's initBus check passes, it
 * records a "login_normal" analytics event, builds a UserLoginBean from the area code, the country
 * name, the password and the phone fields, and hands it to loginHelper with the activity as the
 * second argument.
 */
package com.evsatix.player.account.views.impl.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import zed.accountlib.com.bean.UserLoginBean;

 class LoginClickListener implements View.OnClickListener {
    final LoginMainActivity activity;
    LoginClickListener(LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the check, so it closes even when the input is rejected.
        imm.hideSoftInputFromWindow(activity.phoneEdt.getWindowToken(), 0);
        if(activity.initBus()) {
            com.umeng.analytics.MobclickAgent.onEvent(activity, "login_normal");
            UserLoginBean loginBean = new UserLoginBean();
            loginBean.setLoginType(0);
            String areaCode = activity.areaCode.getCode();
            // The first character of the stored code is dropped; for example, "+44" is sent as
            // "44".
            loginBean.setAreaCode(areaCode.substring(1));
            loginBean.setCountry(activity.areaCode.getName());
            loginBean.setPassword(activity.pwdEdt.getText().toString());
            // Unlike LoginCallback, which trims the phone text before saving it, this sends the
            // phone and the password exactly as typed.
            loginBean.setPhone(activity.phoneEdt.getText().toString());
            activity.loginHelper.login(loginBean, activity);
        }
    }
}
