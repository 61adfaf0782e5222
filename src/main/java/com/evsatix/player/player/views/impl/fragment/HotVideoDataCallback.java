/*
 * ResultSubscriber bound to HotVideoFragment that casts each successful payload to Result and
 * forwards it to handleResult; a payload of another type throws ClassCastException at the cast.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.bean.Result;
import com.evsatix.player.base2.ResultSubscriber;

class HotVideoDataCallback extends ResultSubscriber {
    final HotVideoFragment fragment;
    HotVideoDataCallback(HotVideoFragment fragment){
        this.fragment  = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinshed() {

    }

    @Override
    public void onSuccessed(Object e) {
        handleResult((Result) e);
    }

    public void handleResult(Result result){
    }

    @Override
    public void onFailed(Throwable e) {

    }
}
