/*
 * Result subscriber passed with the banner ad request from SearchResultAdapter. Every callback,
 * including the success path through handleResult, has an empty body, so a response changes
 * nothing.
 */
package com.evsatix.player.player.views.adapter;

import com.evsatix.player.base2.ResultSubscriber;
import com.evsatix.player.bean.Result;

class SearchAdsCallback extends ResultSubscriber<Result> {
    final SearchResultAdapter adapter;

    SearchAdsCallback(SearchResultAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(Throwable e) {

    }

    @Override
    public void onSuccessed(Result result) {
        handleResult(result);
    }

    public void handleResult(Result result){

    }

    @Override
    public void onFinshed() {

    }
}
