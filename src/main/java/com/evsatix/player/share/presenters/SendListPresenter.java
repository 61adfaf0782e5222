/*
 * Presenter that loads the folder's send-list files from the folder model on the background
 * executor and delivers them on the main thread to ShareListSubscriber.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.contract.SendListContract;
import com.evsatix.player.share.models.ShareFolderModel;
import com.evsatix.player.share.models.core.ShareFolderModelImpl;
import com.evsatix.player.share.views.ShareFilesLoadView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendListPresenter extends
        com.evsatix.player.base.presenter.impl.BasePresenter2<
        ShareFilesLoadView,ShareFolderModel>
        implements SendListContract{

    @Inject
    public SendListPresenter(ShareFolderModelImpl model) {
        super(model);
    }

    /**
     * Each call starts a new subscription; no handle is kept, so a load cannot be cancelled from
     * here.
     */
    @Override
    public void loadSendList() {
        ((ShareFolderModel)model).getFolderFiles()
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareListSubscriber(this));
    }
}
