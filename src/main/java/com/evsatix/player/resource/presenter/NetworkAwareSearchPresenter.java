/*
 * Keeps a search screen's presenter in step with the network and the finished-download history.
 * While a view is attached it listens to NetReceiver and records whether the current network is
 * something other than Wi-Fi. loadResultCount reads the finished-task history and selects a view
 * tab from its size. canDownload compares running downloads against a configured limit.
 */
package com.evsatix.player.resource.presenter;

import android.support.annotation.NonNull;

import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.model.DownloadTask;
import com.evsatix.player.base.presenter.impl.BasePresenter;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.own.models.impl.FinishedTasksModel;
import com.evsatix.player.receiver.NetReceiver;
import com.evsatix.player.resource.model.SearchVideoModel;
import com.evsatix.player.resource.model.impl.SearchWebModelImpl;
import com.evsatix.player.resource.contract.UserSpaceContract;
import com.evsatix.player.resource.views.VideoSearchView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NetworkAwareSearchPresenter extends BasePresenter<VideoSearchView, SearchVideoModel>
        implements NetReceiver.NetStateListener, UserSpaceContract {
    // set while the current network is not Wi-Fi
    public AtomicBoolean wifiOnly = new AtomicBoolean(false);

    private FinishedTasksModel finishedTasksModel;

    @Inject
    public NetworkAwareSearchPresenter(SearchWebModelImpl hotResourceModel) {
        super(hotResourceModel);
        finishedTasksModel = new FinishedTasksModel();
    }

    @Override
    public void attachView(@NonNull BaseView v) {
        super.attachView(v);
        // Paired with removeListener in detachView, so network callbacks reach this presenter only
        // while a view is attached.
        NetReceiver.addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        NetReceiver.removeListener(this);
    }

    @Override
    public void onQueryChanged(String query) {

    }

    @Override
    public void onQueryPairChanged(String key, String replaceValue) {

    }


    @Override
    public void loadResultCount() {
        // Results are observed on the main thread because showResultCount updates the view; any
        // load error falls back to showResultCount(null).
        finishedTasksModel.loadHistory().observeOn(AndroidSchedulers.mainThread()).subscribe(ResultCountAction.create(this), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showResultCount(null);
            }
        });
    }

    /**
     * The tab index is the list size, so two finished tasks select tab 2, while a null list
     * selects tab 0; a view must be attached.
     */
    void showResultCount(List tasks) {
        if (tasks != null) {
            int count = tasks.size();
            view.selectTab(count);

        } else {
            view.selectTab(0);
        }
    }


    private boolean canDownload() {
        List<DownloadTask> downloadTasks = DownloadManager2.getInstance().getRunningTasks();
        int downloadTaksMaxCount = getConfigInt("config", "candownload_core_num", 3);
        // A null running list counts as free capacity; with a limit of 3, two running tasks allow
        // another and three do not.
        return downloadTasks == null || downloadTasks.size() < downloadTaksMaxCount;
    }

    @Override
    public void onNetStateChanged(NetReceiver.NetType netType, NetReceiver.ConnectState connectState) {
        // Every type except NET_WIFI sets the flag, and connectState is ignored.
        wifiOnly.set(netType != NetReceiver.NetType.NET_WIFI);
    }


}
