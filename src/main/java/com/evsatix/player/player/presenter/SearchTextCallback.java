/*
 * Receives a String result for CachedSearchPresenter; successful data is routed through
 * onSearchText, while start, failure and finish leave the presenter and view unchanged.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base2.ResultSubscriber;

class SearchTextCallback extends ResultSubscriber<String> {

    final CachedSearchPresenter presenter;

    SearchTextCallback(CachedSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(String data) {
        onSearchText(data);
    }

    @Override
    public void onFailed(Throwable e) {

    }

    @Override
    public void onFinshed() {

    }


    public void onSearchText(String text) {

    }
}
