/*
 * Shows download progress counts, storage usage and download statistics in a task-progress view.
 * The presenter registers on RxBus when it is constructed and unregisters in detachView. While
 * registered, any "selecte_download_count" event triggers a reload. showProgress loads all
 * downloads from the injected DownloadTasksModel on the background executor and tallies them on
 * the main thread in showCounts. hideProgress reports used and free space for the storage path,
 * and showEmpty passes the statistics from DownloadUtil straight to the view.
 */
package com.evsatix.player.own.presenter;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.bean.EventStartDownload;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.contract.ControlView;
import com.evsatix.player.own.models.ShareModel;
import com.evsatix.player.own.models.db.entity.TaskInfoEntity;
import com.evsatix.player.own.models.impl.DownloadTasksModel;
import com.evsatix.player.own.models.impl.FollowUserModel;
import com.evsatix.player.own.views.TaskProgressView;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.SafUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadCountPresenter extends BasePresenter2<TaskProgressView, ShareModel>
        implements ControlView {
    /**
     * Field-injected and separate from the FollowUserModel handed to the superclass; only
     * showProgress reads it.
     */
    @Inject
    DownloadTasksModel repository;

    @Inject
    public DownloadCountPresenter(FollowUserModel repository) {
        super(repository);
        // Registering in the constructor keeps the presenter subscribed until detachView
        // unregisters it, whether or not a view is attached.
        RxBus.get().register(this);
    }

    @Subscribe(tags = {@Tag("selecte_download_count")}, thread = EventThread.MAIN_THREAD)
    public void refreshList(EventStartDownload eventDownloaded) {
        showProgress();
    }

    @Override
    public void showProgress() {
        try {
            // Exceptions thrown while building the chain land in the catch below, and stream
            // errors go to the second Action1; both are only printed, so the view keeps its
            // previous counts.
            repository.loadDownloads()
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        public void call(Object tasks) {
                            showCounts((List) tasks);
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

    /**
     * Each element is cast to DownloadTask. For example, statuses [1, -3, 0] give total 3, ing 1
     * and finished 1, because 0 matches neither test.
     */
    private void showCounts(List taskInfos) {
        int total = 0, ing = 0, finished = 0;
        // A null or empty list leaves all three counts at zero, but the view is still updated.
        if (taskInfos != null && taskInfos.size() > 0) {
            total = taskInfos.size();
            for (int i = 0; i < taskInfos.size(); i++) {
                DownloadTask downloadTask = (DownloadTask) taskInfos.get(i);
                // every status except -3 counts as not yet finished
                if (downloadTask.getStatus() == 1 ||
                        downloadTask.getStatus() == 6 ||
                        downloadTask.getStatus() == 2 ||
                        downloadTask.getStatus() == 3 ||
                        downloadTask.getStatus() == 4 ||
                        downloadTask.getStatus() == -1 ||
                        downloadTask.getStatus() == -2 ||
                        downloadTask.getStatus() == -4 ||
                        downloadTask.getStatus() == 5) {
                    ing++;
                }
                if (downloadTask.getStatus() == -3) {
                    finished++;
                }
            }
        }
        view.showProgress(total, ing, finished);
    }

    @Override
    public void hideProgress() {
        try {
            String path = SafUtils.getStoragePath(AppHelper.getContext());
            long l = SafUtils.getFreeSpace(path);
            long s = SafUtils.getTotalSpace(path);
            // The first argument is used space and the second is free space. For example, total
            // 100 and free 30 give (70, 30).
            view.showSpeed(s - l, l);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showEmpty() {
        // Runs synchronously on the caller's thread, unlike the Rx-based loaders.
        TaskInfoEntity s = DownloadUtil.getStatistics();
        view.showTaskInfo(s);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }
}
