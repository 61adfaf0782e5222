/*
 * Wraps an error report as an RxJava 1 source. The message is fixed when create is called. Each
 * subscription passes it, with the subscriber, to the static SubtitleManager.reportErrors, which
 * drives what is emitted.
 */
package com.evsatix.player.player.util;

import rx.Observable;
import rx.Subscriber;

/**
 * 上报字幕下载错误
 */
final class ReportErrorsOnSubscribe implements Observable.OnSubscribe<Integer> {
    private final String errors;
    private ReportErrorsOnSubscribe(String errString) {
        errors = errString;
    }

    public static Observable.OnSubscribe<Integer> create(String errString) {
        return createForSubscribe(errString);
    }

    private static Observable.OnSubscribe<Integer> createForSubscribe(String string) {
        return new ReportErrorsOnSubscribe(string);
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        SubtitleManager.reportErrors(errors, subscriber);
    }

}
