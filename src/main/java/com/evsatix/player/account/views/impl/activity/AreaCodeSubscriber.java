/*
 * Receives an AreaCodeBean from an RxJava stream and stores it in ForgetPasswordActivity.areaCode,
 * then shows its text in tvChoiceView. Errors are only printed, and completion does nothing.
 */
package com.evsatix.player.account.views.impl.activity;

import rx.Subscriber;

import zed.accountlib.com.bean.AreaCodeBean;

class AreaCodeSubscriber extends Subscriber<AreaCodeBean> {
    final ForgetPasswordActivity activity;

    AreaCodeSubscriber(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(AreaCodeBean bean) {
        showAreaCode(bean);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void showAreaCode(AreaCodeBean t) {
        if (t != null) {
            activity.areaCode = t;
            // The choice view may still be null, so in that case only the field is updated.
            if (activity.tvChoiceView != null) {
                activity.tvChoiceView.setText(activity.areaCode.toString());
            }
        }
    }
}
