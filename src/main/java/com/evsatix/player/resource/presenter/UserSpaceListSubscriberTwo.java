/*
 * Delivers a parsed list of UserSpaceBean rows to SearchVideoPresenter's view, together with the
 * page number the request was made for. A stream error is printed and shows the message for code
 * 1111.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

import rx.Subscriber;

class UserSpaceListSubscriberTwo extends Subscriber {

    final SearchVideoPresenter presenter;
    /**
     * Page of the request, forwarded unchanged to showUserSpaces.
     */
    final int page;

    UserSpaceListSubscriberTwo(SearchVideoPresenter presenter,int page){

        this.presenter = presenter;
        this.page = page;

    }

    @Override
    public void onNext(Object result) {
        // The cast is unchecked; upstream must emit a List<UserSpaceBean>, as UserSpaceListMapper
        // does.
        List<UserSpaceBean> userSpaceBeanList = (List<UserSpaceBean>)result;
        notifyUserSpaces(userSpaceBeanList);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (null != presenter.view) {
            presenter.view.showError(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    public void notifyUserSpaces(List<UserSpaceBean> list){
        if(null != presenter.view){
            presenter.view.showUserSpaces(list,page);
        }
    }
}
