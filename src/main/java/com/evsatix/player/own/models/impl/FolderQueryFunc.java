/*
 * Rx mapping function that turns a Boolean into a folder query for a fixed directory through
 * PlayFolderModelImpl.queryFolderList.
 */
package com.evsatix.player.own.models.impl;

import rx.functions.Func1;

final class FolderQueryFunc implements Func1 {
    private final String directory;

    private FolderQueryFunc(String directory) {
        this.directory = directory;
    }

    public static Func1 create(String directory) {
        return new FolderQueryFunc(directory);
    }

    private static Func1 newInstance(String directory) {
        return new FolderQueryFunc(directory);
    }

    @Override
    public Object call(Object object) {
        // The input must be a Boolean, or this cast throws ClassCastException.
        return PlayFolderModelImpl.queryFolderList(directory, (Boolean) object);
    }
}
