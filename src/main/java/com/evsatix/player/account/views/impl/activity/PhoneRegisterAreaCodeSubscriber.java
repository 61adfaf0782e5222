/*
 * Rx subscriber that receives an area code for the registration screen, stores it in the
 * activity's areaCode and shows its text in tvChoiceArea when that view exists. Completion does
 * nothing, and errors are only printed.
 */
package com.evsatix.player.account.views.impl.activity;

import rx.Subscriber;

import zed.accountlib.com.bean.AreaCodeBean;

class PhoneRegisterAreaCodeSubscriber extends Subscriber {
    final PhoneRegisterActivity activity;
    PhoneRegisterAreaCodeSubscriber(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object bean) {
        // Items arrive as Object through the raw Subscriber type, so any non-AreaCodeBean item
        // throws ClassCastException here.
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
        // A null item keeps the earlier area code and label.
        if (areaCode != null) {
            activity.areaCode = areaCode;
            if (activity.tvChoiceArea != null) {
                activity.tvChoiceArea.setText(activity.areaCode.toString());
            }
        }
    }

}
