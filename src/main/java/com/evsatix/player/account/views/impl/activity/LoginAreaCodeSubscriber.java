/*
 * Rx subscriber that receives an area code for the login screen, stores it as the activity's
 * areaCode and shows its text in areaCodeTv when that view exists. Errors are only printed.
 */
package com.evsatix.player.account.views.impl.activity;

import rx.Subscriber;

import zed.accountlib.com.bean.AreaCodeBean;

 class LoginAreaCodeSubscriber extends Subscriber {
    final LoginMainActivity activity;
    LoginAreaCodeSubscriber(final LoginMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object bean) {
        // The raw Subscriber type delivers items as Object, so this cast fails with
        // ClassCastException for anything that is not an AreaCodeBean.
        showAreaCode((AreaCodeBean) bean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void showAreaCode(AreaCodeBean areaCode) {
        // A null item keeps the previously stored area code and label.
        if(areaCode != null) {
            activity.areaCode = areaCode;
            if(activity.areaCodeTv != null) {
                activity.areaCodeTv.setText(activity.areaCode.toString());
            }
        }
    }

}
