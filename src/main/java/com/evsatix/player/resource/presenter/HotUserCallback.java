/*
 * ResultSubscriber that hands a loaded page of hot users to HotUserPresenter's view, or shows the
 * message for code 1111 on failure.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.UserResourceCollectionBean;
import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

class HotUserCallback extends ResultSubscriber {

    final HotUserPresenter presenter;
    /**
     * Copied from isDeleteCache in loadHotUsers and forwarded to showCollections.
     */
    final boolean refresh;

    HotUserCallback(HotUserPresenter presenter,boolean refresh){
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccessed(Object list){
        // The cast to the list type is unchecked, so a payload that is not a List fails here with
        // ClassCastException.
        notifyUsers((List<UserResourceCollectionBean>) list);
    }

    /**
     * Start and finish hooks take no action; only success and failure reach the view.
     */
    @Override
    public void onStart(){

    }

    public void notifyUsers(List<UserResourceCollectionBean> list ){
        if(null != presenter.view){
            presenter.view.showCollections(list,refresh);
        }

    }

    @Override
    public void onFailed(Throwable e){
        if(null != presenter.view){
            presenter.view.showError(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    @Override
    public void onFinshed(){

    }

}
