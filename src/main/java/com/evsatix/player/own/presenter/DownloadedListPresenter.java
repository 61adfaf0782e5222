/*
 * Loads the list of downloaded tasks from the model, sorts it with FileSortComparator and hands it
 * to the view. While a view is attached, the presenter is registered on RxBus, so a
 * "down_all_loaded" event reloads the list. attachView and detachView register and unregister it,
 * so they should be called as a pair.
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
import com.evsatix.player.own.contract.LoadingView;
import com.evsatix.player.own.models.DownloadListModel;
import com.evsatix.player.own.models.impl.DownloadTasksModel;
import com.evsatix.player.own.views.DownloadTaskView;
import com.evsatix.player.utils.FileSortComparator;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DownloadedListPresenter extends BasePresenter<DownloadTaskView, DownloadListModel>
        implements LoadingView {
    @Inject
    public DownloadedListPresenter(DownloadTasksModel repository) {
        super(repository);
    }

    @Override
    public void attachView(@NonNull BaseView v) {
        super.attachView(v);
        // Lets the bus call refreshList from now on; detachView undoes this.
        RxBus.get().register(this);
    }

    @Subscribe(tags = {@Tag("down_all_loaded")}, thread = EventThread.MAIN_THREAD)
    public void refreshList(EventDownloaded eventDownloaded) {
        showLoading();
    }

    @Override
    public void showLoading() {
        try {
            // Results come back on the main thread so showList can update the view. Load errors
            // are only printed and leave the view unchanged.
            model.loadDownloads()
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showList(List downloadTasks) {
        // A null list is not sorted but is still passed to the view.
        if (downloadTasks != null) {
            Collections.sort(downloadTasks, new FileSortComparator());
        }
        view.showDownloadTasks(downloadTasks);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }
}
