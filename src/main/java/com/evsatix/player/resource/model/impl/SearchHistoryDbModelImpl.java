/*
 * History writer whose saveSearchHistory returns a cold Observable built on
 * DeleteSearchHistoryOnSubscribe. Nothing touches the database until subscription. No scheduler is
 * set, so deleteSearchHistory then runs on the subscribing thread.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.resource.model.SearchHistoryWriter;
import com.evsatix.player.resource.model.dao.SearchHistoryDao;
import com.evsatix.player.resource.model.dao.impl.SearchHistoryDbImpl;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class SearchHistoryDbModelImpl extends BaseModel implements SearchHistoryWriter {

    @Inject
    public SearchHistoryDbModelImpl() {
    }

    @Override
    public Observable<Long> saveSearchHistory(SearchHistroyBean histroy) {
        return Observable.create(DeleteSearchHistoryOnSubscribe.newSubscribe(histroy));
    }

    /**
     * Calls deleteById with the record's id, emits its return value and completes. Any exception,
     * including the one a null record causes inside the try, goes to onError after its stack trace
     * is printed.
     */
    static void deleteSearchHistory(SearchHistroyBean histroy, Subscriber<? super Long> subscriber) {
        SearchHistoryDao dao = SearchHistoryDbImpl.getInstance();
        try {
            long count = dao.deleteById(histroy.getId());
            subscriber.onNext(count);
            subscriber.onCompleted();

        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
