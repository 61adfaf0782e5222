/*
 * Bridges ScanListener callbacks to an Rx subscriber, so a folder scan can serve as the source of
 * an Observable. onStart does nothing, and a result list is forwarded and then the stream
 * completes.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

class ScanFolderCallback implements ScanListener {
  final ScanFolderModel folderModel;
  final Subscriber subscriber;

  ScanFolderCallback(ScanFolderModel folderModel, Subscriber subscriber) {
    this.folderModel = folderModel;
    this.subscriber = subscriber;
  }

  @Override public void onStart() {
  }

  @Override public void onResult(List<PlayFolder> folders) {
    subscriber.onNext(folders);
    subscriber.onCompleted();
  }

  @Override public void onError(Throwable throwable) {
    // A failed scan becomes an empty ArrayList followed by completion. onError is never signalled,
    // and later steps such as the personal-zone append still run.
    subscriber.onNext(new ArrayList<PlayFolder>());
    subscriber.onCompleted();
  }
}
