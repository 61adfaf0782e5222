/*
 * Receives UserSpaceResultBean items for a user space presenter and updates its view. A true flag
 * passes the bean's list, with the requestType given at construction, to showFiles. A false flag
 * shows the ErrorCodeConfig message for the bean's error code. A stream error prints its stack
 * trace and shows the message for 1111.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceResultBean;
import com.evsatix.player.resource.views.UserSpaceView;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

import rx.Subscriber;

class UserSpaceSubscriber extends Subscriber {

    final UserSpacePresenter presenter;
    /**
     * requestType is passed through unchanged with each list sent to showFiles.
     */
    final int requestType;
    UserSpaceSubscriber(UserSpacePresenter p,int type) {
         this.presenter=p;
         this.requestType=type;
    }

    @Override
    public void onNext(Object o) {
        handleResult((UserSpaceResultBean)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (this.presenter.view != null) {
            ((UserSpaceView)this.presenter.view).showMessage(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    public void handleResult (UserSpaceResultBean result) {
        if (result.isRighted()) {
            if (this.presenter.view != null) {
                List<UserSpaceBean> list = ((UserSpaceResultBean)result).getUserSpaceBeens();
                ((UserSpaceView)this.presenter.view).showFiles(list,requestType);
            }
        } else if (this.presenter.view != null) {
            ((UserSpaceView)this.presenter.view).showMessage(ErrorCodeConfig.getErrorMessage(((UserSpaceResultBean)result).getErrorCode()));
        }
    }
}
