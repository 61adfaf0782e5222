/*
 * Adapts a subtitle download to an RxJava 1 source. Each subscription passes the stored id and the
 * subscriber to SubtitleManager.downloadSubtitles, so that method decides which Integer values,
 * completion or error reach the subscriber.
 */
package com.evsatix.player.player.util;

import rx.Observable;
import rx.Subscriber;

/**
 * 下载字幕
 */
final class FetchSubtitlesOnSubscribe implements Observable.OnSubscribe<Integer> {
    private final SubtitleManager manager;
    private final String subtitleId;
    private FetchSubtitlesOnSubscribe(SubtitleManager manager, String id) {
        this.manager = manager;
        subtitleId = id;
    }

    public static Observable.OnSubscribe<Integer> create(SubtitleManager manager, String id) {
        return createForSubscribe(manager, id);
    }

    private static Observable.OnSubscribe<Integer> createForSubscribe(SubtitleManager manager, String id) {
        return new FetchSubtitlesOnSubscribe(manager, id);
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        // This runs once per subscribe, so subscribing again calls downloadSubtitles again with
        // the same id.
        manager.downloadSubtitles(subtitleId, subscriber);
    }

}
