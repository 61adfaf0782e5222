/*
 * OnSubscribe that, on each subscription, writes the file count from the presenter's model into
 * the stored bean and emits that bean once before completing.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.bean.ReceivedSumBean;

import rx.Observable;
import rx.Subscriber;

class ReceivedSumEmitter implements Observable.OnSubscribe {

    final ReceivedPresenter presenter;
    final ReceivedSumBean bean;

    ReceivedSumEmitter(ReceivedPresenter receivedPresenter, ReceivedSumBean sumBean) {
        presenter = receivedPresenter;
        bean = sumBean;
    }

    @Override
    public void call(Object o) {
        emitSum((Subscriber<? super ReceivedSumBean>) o);
    }

    /**
     * Runs on the subscribing thread and mutates the stored bean in place, so every subscriber
     * receives the same object.
     */
    public void emitSum(Subscriber<? super ReceivedSumBean> subscriber) {
        int sum = presenter.model.getFileCount();
        bean.setSum(sum);
        subscriber.onNext(bean);
        subscriber.onCompleted();
    }
}
