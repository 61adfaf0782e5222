/*
 * Presenter that starts an image scan through the scan model, passing the weakly held activity and
 * a fresh callback that reports results to its view.
 */
package com.evsatix.player.share.presenters;

import android.app.Activity;

import com.evsatix.player.share.contract.ScanActivityContract;
import com.evsatix.player.share.models.ShareFilesScanModel;
import com.evsatix.player.share.models.core.ShareFilesScanModelImpl;
import com.evsatix.player.share.views.ShareGroupsView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ScanActivityPresenter extends
        com.evsatix.player.base.presenter.impl.BasePresenter2<
        ShareGroupsView, ShareFilesScanModel>
        implements ScanActivityContract {

    @Inject
    public ScanActivityPresenter(ShareFilesScanModelImpl model) {
        super(model);
    }

    /**
     * Every call creates a new ScanActivityCallback bound to this presenter.
     */
    @Override
    public void startScan(WeakReference<Activity> ref) {
        model.startScan(ref,new ScanActivityCallback(this));
    }

}
