/*
 * Stateless OnSubscribe used by SampleFileModelImpl.getSuggestions. Each subscription delegates to
 * SampleFileModelImpl.emitSampleFiles, which emits its fixed file list synchronously on the
 * subscribing thread, so one shared instance serves all callers.
 */
package com.evsatix.player.resource.model.impl;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class SampleFilesOnSubscribe implements Observable.OnSubscribe<List<String>> {
    private static final SampleFilesOnSubscribe INSTANCE = new SampleFilesOnSubscribe();

    private SampleFilesOnSubscribe() {}

    @SuppressWarnings("unchecked")
    public static Observable.OnSubscribe<List<String>> getInstance() {
        return (Observable.OnSubscribe<List<String>>) INSTANCE;
    }

    @Override
    public void call(Subscriber<? super List<String>> o) {
        SampleFileModelImpl.emitSampleFiles(o);
    }
}
