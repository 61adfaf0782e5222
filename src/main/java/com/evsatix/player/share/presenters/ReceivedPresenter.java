/*
 * Drives the received-files summary screen: each operation takes an Observable from the statistics
 * model, subscribes on the shared background executor, observes on the Android main thread and
 * hands results to a small subscriber class that updates the view. The presenter is registered
 * with RxBus only between attachView and detachView, so the update_received_num event reloads data
 * only while a view is attached. Delete operations chain a follow-up query with flatMap, so the
 * view sees states read after the delete emits.
 */
package com.evsatix.player.share.presenters;

import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventReceived;
import com.evsatix.player.bean.ReceivedSumBean;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.contract.ReceivedContract;
import com.evsatix.player.share.models.ShareStatisticsModel;
import com.evsatix.player.share.models.core.ShareStatisticsModelImpl;
import com.evsatix.player.share.views.ShareSummaryView;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceivedPresenter extends
        com.evsatix.player.base.presenter.impl.BasePresenter2<
        ShareSummaryView, ShareStatisticsModel>
        implements ReceivedContract {

    @Inject
    public ReceivedPresenter(ShareStatisticsModelImpl model) {
        super(model);
    }

    @Override
    public void loadReceived() {
        Observable<Map<String, Long>> sizeMapObservable = model.getFileSizes();
        sizeMapObservable.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedMapSubscriber(this));
    }

    /**
     * Called by RxBus on the main thread; events whose isRefresh() is false are ignored, otherwise
     * sizes and states are reloaded as two independent subscriptions whose results may arrive in
     * either order.
     */
    @Subscribe(tags = {@Tag("update_received_num")},
            thread = EventThread.MAIN_THREAD)
    public void updateReceivedNum(EventReceived event) {
        if (event.isRefresh()) {
            loadReceived();
            refreshCounts();
        }
    }

    @Override
    public void attachView(@NonNull BaseView mvpView) {
        super.attachView(mvpView);
        // Registered after super.attachView so the view is in place before any bus event can reach
        // updateReceivedNum.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }

    @Override
    public void clearSelection() {
        Observable<ReceivedSumBean> sumObservable = model.getReceivedSum();
        // Each summary bean from the model is replaced, via ReceivedSumFunc and
        // buildSumObservable, by an observable that fills in the file count before the view shows
        // it.
        sumObservable.flatMap(ReceivedSumFunc.create(this, sumObservable))
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedSumSubscriber(this));
    }

    final Observable<ReceivedSumBean> buildSumObservable(Observable<ReceivedSumBean> sumObservable, final ReceivedSumBean bean) {
        return Observable.create(new ReceivedSumEmitter(this, bean));
    }

    @Override
    public void refreshCounts() {
        Observable<Map<String, Boolean>> stateObservable = model.getFileStates();
        stateObservable.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedRefreshSubscriber(this));
    }

    @Override
    public void removeItem(int position) {
        Observable<Void> ids = model.deleteHistory(position);

        // States are fetched only after deleteHistory emits, so the selections shown reflect the
        // removal; if the delete emits nothing, the view is not updated.
        ids.flatMap(ReceivedSummaryFunc.create(this))
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedCheckSubscriber(this));
    }

    final Observable<Map<String,Boolean>> loadSummary(Void v) {
        return model.getFileStates();
    }

    @Override
    public void loadSavedStatus() {
        // Passes a fixed comma-separated argument to deleteFolder, then chains a further query
        // through ReceivedStreamFunc before the selection states are shown.
        Observable<Void> folders = model.deleteFolder("1,5,6");

        folders.flatMap(ReceivedStreamFunc.create(this))
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedStatusSubscriber(this));
    }

    Observable<Map<String, Boolean>> getSummaryStream(Void v) {
        return model.getFileStates();
    }
}
