/*
 * flatMap function for the received summary: it keeps the presenter and the source observable and,
 * for each bean, returns the observable built by the presenter's buildSumObservable.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.bean.ReceivedSumBean;

import rx.Observable;
import rx.functions.Func1;

final class ReceivedSumFunc implements Func1<ReceivedSumBean, Observable<ReceivedSumBean>> {

    private final ReceivedPresenter presenter;
    private final Observable<ReceivedSumBean> observable;

    private ReceivedSumFunc(ReceivedPresenter receivedPresenter, Observable<ReceivedSumBean> sumBeanObservable) {
        presenter = receivedPresenter;
        observable = sumBeanObservable;
    }

    /**
     * The constructor is private, so instances come only from this factory method.
     */
    public static Func1<ReceivedSumBean, Observable<ReceivedSumBean>> create(ReceivedPresenter receivedPresenter, Observable<ReceivedSumBean> sumBeanObservable) {
        return new ReceivedSumFunc(receivedPresenter, sumBeanObservable);
    }

    @Override
    public Observable<ReceivedSumBean> call(ReceivedSumBean receivedSumBean) {
        return presenter.buildSumObservable(observable, receivedSumBean);
    }

}
