/*
 * Suggestion model backed by constants. getSuggestions returns an Observable built on the shared
 * SampleFilesOnSubscribe, which calls emitSampleFiles to push one fixed list of three file names
 * and then complete.
 */
package com.evsatix.player.resource.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.resource.model.SearchSuggestModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class SampleFileModelImpl extends BaseModel implements SearchSuggestModel {

    @Inject
    public SampleFileModelImpl() {
    }

    @Override
    public Observable<List<String>> getSuggestions(String key) {
        return Observable.create(SampleFilesOnSubscribe.getInstance());
    }

    // Emits a fixed list of file names; the key is not used
    static void emitSampleFiles(Subscriber<? super List<String>> subscriber) {
        // A new list is built for each subscription, so changes one subscriber makes to its list
        // never show up in later emissions.
        List<String> fileList = new ArrayList<>();
        fileList.add("Warcraft.mkv");
        fileList.add("Warcraft.mp4");
        fileList.add("Warcraft2.mkv");
        subscriber.onNext(fileList);
        subscriber.onCompleted();
    }
}
