/*
 * Presenter that reads the shared file entities from the file model off the main thread and shows
 * them through SharedFilesSubscriber.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.contract.SharedFilesContract;
import com.evsatix.player.share.models.ShareFileModel;
import com.evsatix.player.share.models.db.entity.ShareFileEntity;
import com.evsatix.player.share.models.core.ShareFileModelImpl;
import com.evsatix.player.share.views.ShareFilesView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharedFilesPresenter extends
        com.evsatix.player.base.presenter.impl.BasePresenter2<
        ShareFilesView,ShareFileModel>
        implements SharedFilesContract {

    @Inject
    public SharedFilesPresenter(ShareFileModelImpl model) {
        super(model);
    }

    /**
     * The model query runs on the shared background executor and results are observed on the main
     * thread, where SharedFilesSubscriber passes the list to the view and ignores errors.
     */
    @Override
    public void loadSharedFiles() {
        Observable<List<ShareFileEntity>> listObservable = model.getShareFiles();
        listObservable.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharedFilesSubscriber(this));
    }

}
