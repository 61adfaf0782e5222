/*
 * Wraps a FolderModelImpl so that an RxJava map step passes each emitted list to
 * moveFilesToPrivate.
 */
package com.evsatix.player.player.models.impl;

import java.util.List;

import rx.functions.Func1;

/**
 * Folder列表移动。
 */

final class CacheListMapFunc implements Func1 {
    private final FolderModelImpl model;

    private CacheListMapFunc(FolderModelImpl model){
        this.model =model;
    }
    public static Func1 create(FolderModelImpl model){
        return new CacheListMapFunc(model);
    }

    @Override
    public Object call(Object entities){
        // Any emission that is not a List fails this cast with ClassCastException, which the map
        // operator turns into onError.
        return model.moveFilesToPrivate((List) entities);
    }

}
