/*
 * Receives navigation URL results started by WebNavigationPresenter.loadWebUrl; a successful value
 * is cast to String and passed to handleStringResult, and a non-String value throws
 * ClassCastException.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base2.ResultSubscriber;

class WebNavigationStringSubscriber extends ResultSubscriber{

    final WebNavigationPresenter presenter;

    WebNavigationStringSubscriber(WebNavigationPresenter p){
        this.presenter=p;
    }

    @Override
    public void onSuccessed(Object s) {
        this.handleStringResult((String)s);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(Throwable e) {

    }

    @Override
    public void onFinshed() {

    }
    public void handleStringResult(String s) {

    }
}
