/*
 * Wraps a path and an extra string as an RxJava subscribe action. Each subscription hands them and
 * its subscriber to VideoDetectThread.emitPathResult.
 */
package com.evsatix.player.player.util;

import rx.Observable;
import rx.Subscriber;

final class PathOnSubscribe implements Observable.OnSubscribe<Long> {


    private final String path;
    private final String extra;
    private PathOnSubscribe(final String path,final String extra) {
        this.path  = path;
        this.extra = extra;
    }

    public static Observable.OnSubscribe<Long> create(final String path,final String extra) {

        return new PathOnSubscribe(path, extra);
    }



    @Override
    public void call(final Subscriber<? super Long> subscriber) {

        VideoDetectThread.emitPathResult(path,extra,subscriber) ;

    }
}
