/*
 * Receives the suggestion request result for SearchPresenter2 as a single string. Success is
 * routed to onSuggestionsLoaded, and none of these callbacks touches the view.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.base2.ResultSubscriber;

class SuggestCallback extends ResultSubscriber<String> {
    final SearchPresenter2 presenter;

    SuggestCallback(SearchPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessed(String result) {
        onSuggestionsLoaded(result);
    }

    @Override
    public void onStart() {

    }

    public void onSuggestionsLoaded(String result) {

    }

    @Override
    public void onFailed(Throwable e) {
    }

    @Override
    public void onFinshed() {

    }
}
