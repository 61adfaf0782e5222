/*
 * RxJava subscriber that passes each emitted folder list to the player activity's setFolders;
 * errors are only printed and completion does nothing.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class FolderListSubscriber extends Subscriber<List<PlayFolder>> {
    final PlayerMainActivity activity;
    final PlayFolder folder;

    FolderListSubscriber(PlayerMainActivity activity, PlayFolder folder) {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(List<PlayFolder> folders) {
        // Runs once per emitted list, so a stream with several emissions calls setFolders once for
        // each.
        activity.setFolders(folders);
    }
}
