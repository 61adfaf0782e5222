/*
 * Defers folder querying until subscription. Each subscribe call passes the stored query and the
 * new subscriber to the model's emitFolders, so the work runs once per subscriber rather than when
 * the Observable is built. A resubscription repeats the query.
 */
package com.evsatix.player.own.models.impl;

import rx.Observable;
import rx.Subscriber;

final class FolderQueryOnSubscribe implements Observable.OnSubscribe {
    private final PlayFolderModelImpl model;
    private final String query;

    private FolderQueryOnSubscribe(PlayFolderModelImpl model, String query) {
        this.model = model;
        this.query = query;
    }

    public static Observable.OnSubscribe create(PlayFolderModelImpl model, String query) {
        return new FolderQueryOnSubscribe(model, query);
    }

    private static Observable.OnSubscribe newInstance(PlayFolderModelImpl model, String query) {
        return new FolderQueryOnSubscribe(model, query);
    }

    @Override
    public void call(Object object) {
        model.emitFolders(this.query, (Subscriber) object);
    }
}
