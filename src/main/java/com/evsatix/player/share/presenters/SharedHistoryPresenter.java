/*
 * Presenter that reads the share history from the history model off the main thread and shows it
 * through SharedHistorySubscriber.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.bean.ShareHistroyResult;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.contract.HistoryContract;
import com.evsatix.player.share.models.ShareHistoryModel;
import com.evsatix.player.share.models.core.ShareHistoryModelImpl;
import com.evsatix.player.share.views.ShareHistoryView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharedHistoryPresenter extends
        com.evsatix.player.base.presenter.impl.BasePresenter2<
        ShareHistoryView, ShareHistoryModel>
        implements HistoryContract {

    @Inject
    public SharedHistoryPresenter(ShareHistoryModelImpl model) {
        super(model);
    }

    /**
     * The query runs on the shared background executor and results are observed on the main
     * thread, where SharedHistorySubscriber passes the list to the view and ignores errors.
     */
    @Override
    public void loadHistory() {
        Observable<List<ShareHistroyResult>> listObservable =
                model.getHistory();
        listObservable.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SharedHistorySubscriber(this));
    }

}
