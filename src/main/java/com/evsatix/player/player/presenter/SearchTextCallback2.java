/*
 * Receives a String result for SearchPresenter; successful data goes through onTextResult, and
 * neither that handler nor start, failure or finish touches the presenter or view.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;

class SearchTextCallback2 extends ResultSubscriber<String> {

    final SearchPresenter presenter;

    SearchTextCallback2(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(String data) {
        onTextResult(data);
    }

    @Override
    public void onFailed(Throwable e) {

    }

    @Override
    public void onFinshed() {

    }


    public void onTextResult(String text) {

    }
}
