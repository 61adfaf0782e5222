/*
 * Wraps a uri, name and extra string as an RxJava subscribe action. Each subscription hands these
 * values and its subscriber to VideoDetectThread.emitDetectResult, which produces the Long values,
 * so every new subscriber starts a separate call.
 */
package com.evsatix.player.player.util;

import rx.Observable;
import rx.Subscriber;

final class DetectOnSubscribe implements Observable.OnSubscribe<Long> {


    private final String uri;
    private final String name ;
    private final String extra ;

    private DetectOnSubscribe(final String uri,final String name,final String extra) {
        this.uri  = uri;
        this.name = name ;
        this.extra   = extra ;
    }

    /**
     * Returns the OnSubscribe interface type rather than this class, so callers can only pass it
     * to Observable.create.
     */
    public static Observable.OnSubscribe<Long> create(
            final String uri,final String name,final String extra) {

        return new DetectOnSubscribe(uri,name,extra);
    }



    @Override
    public void call(final Subscriber<? super Long> subscriber) {

        VideoDetectThread.emitDetectResult(uri,name,extra,subscriber) ;

    }
}
