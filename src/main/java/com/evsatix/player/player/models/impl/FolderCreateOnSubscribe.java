/*
 * Holds a folder, a name and a type until an RxJava Observable is subscribed, then hands them and
 * the subscriber to FolderModelImpl.doCreateFolder, so no creation work runs before subscription.
 */
package com.evsatix.player.player.models.impl;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import rx.Observable;
import rx.Subscriber;

/**
 * Folder创建
 */

final class FolderCreateOnSubscribe implements Observable.OnSubscribe {

    private final PlayFolder folder;
    private final String name;
    private final int type;

    private FolderCreateOnSubscribe(PlayFolder folder, String name, int type){
        this.folder =folder;
        this.name =name;
        this.type =type;
    }

    public static Observable.OnSubscribe create(PlayFolder folder, String name, int type){
        return new FolderCreateOnSubscribe(folder,name,type);
    }



    @Override
    public void call(Object subscriber){
        // Each new subscription calls doCreateFolder again with the same captured arguments.
        FolderModelImpl.doCreateFolder(folder,name,type,(Subscriber)subscriber);
    }
}
