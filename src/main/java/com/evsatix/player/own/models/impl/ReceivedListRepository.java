/*
 * Supplies a list of Integer ids as an Rx Observable for injection as an IdListModel. The list it
 * emits is fixed in code, not loaded from a store.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.IdListModel;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ReceivedListRepository extends BaseModel implements IdListModel {

    @Inject
    public ReceivedListRepository() {
    }

    @Override
    public Observable<List<Integer>> loadIds() {
        // Each call builds a new Observable, and nothing is emitted until it is subscribed.
        return Observable.create(SingletonOnSubscribe.create());
    }

    /**
     * Emits one list of five ints, 1 through 5, and then completes, so a subscriber gets exactly
     * one onNext before onCompleted.
     */
    static void emitReceivedList(Subscriber s) {
        s.onNext(Arrays.asList(1, 2, 3, 4, 5));
        s.onCompleted();
    }
}
