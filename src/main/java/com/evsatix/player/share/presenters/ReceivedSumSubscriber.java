/*
 * Subscriber that shows each emitted summary bean through the presenter's view; completion and
 * errors have no effect.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.bean.ReceivedSumBean;

import rx.Subscriber;

class ReceivedSumSubscriber extends Subscriber<ReceivedSumBean> {

    final ReceivedPresenter presenter;

    ReceivedSumSubscriber(ReceivedPresenter receivedPresenter) {
        presenter = receivedPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The view is read from the presenter at delivery, so it must be attached when the bean
     * arrives.
     */
    public void showSum(ReceivedSumBean bean) {
        presenter.view.showSummary(bean);
    }

    @Override
    public void onNext(ReceivedSumBean bean) {
        showSum(bean);
    }
}
