/*
 * Rx mapping function that passes an incoming List to the model's moveToPrivateAsync and returns
 * that call's result as the mapped value. Input that is not a List throws ClassCastException.
 */
package com.evsatix.player.own.models.impl;

import java.util.List;

import rx.functions.Func1;

final class MoveFilesFunc implements Func1 {
    private final PlayFolderModelImpl model;

    private MoveFilesFunc(PlayFolderModelImpl model) {
        this.model = model;
    }

    public static Func1 create(PlayFolderModelImpl model) {
        return new MoveFilesFunc(model);
    }

    private static Func1 newInstance(PlayFolderModelImpl model) {
        return new MoveFilesFunc(model);
    }

    @Override
    public Object call(Object object) {
        return model.moveToPrivateAsync((List) object);
    }
}
