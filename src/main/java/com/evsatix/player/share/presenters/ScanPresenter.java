/*
 * Starts a music scan when an activity is bound and relays its progress to the view. bindActivity
 * passes the weak activity reference and a MusicScanCallback to the model's startScan. When
 * loading starts, the callback calls the view's onLinkCreated on the main thread. When loading
 * finishes, it hands the loaded list to showMusic and then posts hideLoading. On any error it only
 * posts hideLoading.
 */
package com.evsatix.player.share.presenters;

import android.app.Activity;

import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.contract.ActivityBindContract;
import com.evsatix.player.share.models.ShareAppsScanModel;
import com.evsatix.player.share.models.core.ShareAppsScanModelImpl;
import com.evsatix.player.share.models.sharefilesscan.MusicScanner;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;
import com.evsatix.player.share.views.ShareMusicView;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class ScanPresenter extends BasePresenter2<ShareMusicView, ShareAppsScanModel> implements ActivityBindContract {


    @Inject
    public ScanPresenter(ShareAppsScanModelImpl model) {
        super(model);
    }


    @Override
    public void bindActivity(WeakReference<Activity> activityWeakReference) {
        model.startScan(activityWeakReference, new MusicScanner.MusicScanCallback() {

            @Override
            public void onLoadStarted() {
                MainThreadRunner.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        view.onLinkCreated();
                    }
                });
            }

            @Override
            public void onMusicLoaded(List<ShareMusicItem> musicList) {
                // showMusic is called on whatever thread delivers the callback, while hideLoading
                // is posted, so the list reaches the view before the loading indicator is removed.
                view.showMusic(musicList);
                MainThreadRunner.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onError(MusicScanError error) {
                // An error gets no message and only ends the loading state.
                MainThreadRunner.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                });
            }
        });
    }

}
