/*
 * Supplies the folder tree for sharing. Subscribing starts a scan through ScanManager, and its
 * ScanFolderCallback emits the scanned folders. The flatMap step then adds the personal zone
 * folder before the list reaches the subscriber.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.ScanManager;
import com.evsatix.player.share.models.PlayFolderTreeModel;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ScanFolderModel extends BaseModel implements PlayFolderTreeModel {
  @Inject public ScanFolderModel() {
  }

  @Override public Observable<List<PlayFolder>> getPlayFolders() {
    return Observable.create(ScanFolderOnSubscribe.create(this))
        .flatMap(new PersonalZoneFolderFunc(this));
  }

  final void scanFolders(Subscriber<? super List<PlayFolder>> subscriber) {
    // Each subscription enqueues its own scan. The subscriber is reached only through the
    // callback, so values arrive whenever the scan reports back.
    ScanManager.getInstance(AppHelper.getContext()).enqueueScan(true, new ScanFolderCallback(this,
        subscriber));
  }
}
