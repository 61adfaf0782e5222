/*
 * Turns a Boolean emitted by an RxJava stream into a FolderModelImpl.queryFolders call, using a
 * keyword fixed at creation.
 */
package com.evsatix.player.player.models.impl;

import rx.functions.Func1;

/**
 * Folder查询。
 */

final class FolderQueryMapFunc implements Func1 {
    private final String keyword;

    private FolderQueryMapFunc(String key){
        this.keyword =key;
    }

    public static Func1 create(String key){
        return new FolderQueryMapFunc(key);
    }

    @Override
    public Object call(Object value){
        // Non-Boolean emissions throw ClassCastException here.
        return FolderModelImpl.queryFolders(this.keyword,(Boolean)value);
    }

}
