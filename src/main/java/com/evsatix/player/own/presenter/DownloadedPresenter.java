/*
 * Loads the download queue from the injected model, sorts it with FileSortComparator and passes it
 * to a DownloadListView. RxBus registration is tied to the view lifecycle: the presenter registers
 * in attachView and unregisters in detachView, so it receives "down_loaded" events only while a
 * view is attached. deleteTask hands its params to the shared DownloadUtil instance.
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
import com.evsatix.player.own.contract.ItemListView;
import com.evsatix.player.own.models.DownloadQueueModel;
import com.evsatix.player.own.models.db.entity.DownloadParamsEntity;
import com.evsatix.player.own.models.impl.UnfinishedTasksModel;
import com.evsatix.player.own.views.DownloadListView;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.FileSortComparator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DownloadedPresenter extends BasePresenter<DownloadListView, DownloadQueueModel>
        implements ItemListView {
    @Inject
    public DownloadedPresenter(UnfinishedTasksModel model) {
        super(model);
    }

    @Override
    public void showItems() {
        // There is no try/catch here, so exceptions thrown while building the chain reach the
        // caller. Stream errors are printed by the second Action1.
        model.loadQueue()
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

    private void showList(List downloadTasks) {
        // A null or empty list skips sorting and goes to the view as is; otherwise the list is
        // sorted in place.
        if (downloadTasks != null && !downloadTasks.isEmpty()) {
            Collections.sort(downloadTasks, new FileSortComparator());
        }
        view.showTaskList(downloadTasks);
    }

    public void deleteTask(DownloadParamsEntity params, String[] fileIds) {
        // Passes the params to DownloadUtil's shared instance with 1 as the second argument.
        DownloadUtil.getInstance().addTask(params, 1);
    }

    @Override
    public void attachView(@NonNull BaseView v) {
        super.attachView(v);
        // This pairs with the unregister in detachView; registering twice without detaching in
        // between is left to RxBus.
        RxBus.get().register(this);
    }


    @Subscribe(tags = {@Tag("down_loaded")}, thread = EventThread.MAIN_THREAD)
    public void refreshList(EventDownloaded eventDownloaded) {
    }


    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }
}
