/*
 * Loads the download history from the injected model, sorts it and passes it to
 * DownloadSelectionView.selectTasks. The presenter registers on RxBus in attachView and
 * unregisters in detachView. While attached, both "add" and "down_loaded" events reload the list
 * through showDetail. startTask queues params through the shared DownloadUtil instance.
 */
package com.evsatix.player.own.presenter;

import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventDownloaded;
import com.evsatix.player.bean.EventDownloading;
import com.evsatix.player.own.contract.DetailView;
import com.evsatix.player.own.models.DownloadHistoryModel;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.own.models.impl.FinishedTasksModel;
import com.evsatix.player.own.views.DownloadSelectionView;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.FileSortComparator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DownloadingPresenter extends BasePresenter<DownloadSelectionView, DownloadHistoryModel>
        implements DetailView {
    @Inject
    public DownloadingPresenter(FinishedTasksModel repository) {
        super(repository);
    }

    @Override
    public void attachView(@NonNull BaseView v) {
        super.attachView(v);
        RxBus.get().register(this);
    }

    @Override
    public void showDetail() {
        // Results are observed on the main thread so showList can update the view. Load errors are
        // only printed, and the view keeps its old list.
        model.loadHistory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        showList((List) o);
                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private void showList(List downloadHistories) {
        // A null or empty list is passed to the view unsorted; a non-empty list is sorted in
        // place.
        if (downloadHistories != null && !downloadHistories.isEmpty()) {
            Collections.sort(downloadHistories, new FileSortComparator());
        }
        view.selectTasks(downloadHistories);
    }

    public void startTask(DownloadParamsEntity params, String[] paths) {
        // Passes the params to DownloadUtil's shared instance with 1 as the second argument.
        DownloadUtil.getInstance().addTask(params, 1);
    }

    @Subscribe(tags = {@Tag("add")}, thread = EventThread.MAIN_THREAD)
    public void addDownload(EventDownloading eventDownloading) {
        if (eventDownloading.isRefresh()) {

        }
        // Reloads whatever isRefresh returns.
        showDetail();
    }

    @Subscribe(tags = {@Tag("down_loaded")}, thread = EventThread.MAIN_THREAD)
    public void refreshList(EventDownloaded eventDownloaded) {
        // Any "down_loaded" event reloads the history, whatever the event contains.
        showDetail();
    }

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }
}
