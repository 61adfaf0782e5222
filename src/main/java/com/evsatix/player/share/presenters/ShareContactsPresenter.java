/*
 * Starts a contacts scan when an activity is attached. It hands the model a weak reference to the
 * activity and a ShareContactsCallback bound to this presenter, which routes scan results back to
 * the view.
 */
package com.evsatix.player.share.presenters;

import android.app.Activity;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.contract.ActivityAttachContract;
import com.evsatix.player.share.models.ShareLocalScanModel;
import com.evsatix.player.share.models.core.ShareFilesScanner;
import com.evsatix.player.share.views.ShareContactsView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ShareContactsPresenter extends BasePresenter2<ShareContactsView, ShareLocalScanModel> implements ActivityAttachContract{
	@Inject
	public ShareContactsPresenter(ShareFilesScanner scanner) {
		super(scanner);
	}

	@Override
	public void attachActivity(WeakReference<Activity> holder) {
		// Each attach starts a new scan with a new callback, so attaching twice starts two scans.
		model.startScan(holder, new ShareContactsCallback(this));
	}
}
