/*
 * Loads the play folders from its model for the share-folders screen and passes them to a
 * FolderListSubscriber, which updates the view.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.contract.StartShareContract;
import com.evsatix.player.share.models.PlayFolderTreeModel;
import com.evsatix.player.share.models.core.ScanFolderModel;
import com.evsatix.player.share.views.ShareFoldersPresenterView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FolderListPresenter extends BasePresenter2<ShareFoldersPresenterView, PlayFolderTreeModel> implements
    StartShareContract {

  @Inject
  public FolderListPresenter(ScanFolderModel scanFolderModel) {
    super(scanFolderModel);
  }

  @Override
  public void startShare() {
    // The folder query runs on the shared background executor. onNext, onCompleted and onError are
    // delivered on the Android main thread, so the subscriber can touch the view.
    model.getPlayFolders()
        .subscribeOn(Schedulers
            .from(BackgroundExecutor.getInstance()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FolderListSubscriber(this));
  }
}
