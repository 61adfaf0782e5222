/*
 * Loads cached share file entities from the model and shows them through a ShareFilesSubscriber.
 * Loading runs on the shared background executor, and delivery is moved to the Android main
 * thread.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.contract.ScanContract;
import com.evsatix.player.share.models.ShareCacheModel;
import com.evsatix.player.share.models.core.ShareFolderModel;
import com.evsatix.player.share.views.ShareFilesResultView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareFilesPresenter extends BasePresenter2<ShareFilesResultView, ShareCacheModel> implements ScanContract{
	@Inject
	public ShareFilesPresenter(ShareFolderModel model) {
		super(model);
	}

	@Override
	public void scanFiles() {
		// Delivery must be on the main thread because ShareFilesSubscriber passes each list
		// straight to a view method. Every scanFiles call opens its own subscription.
		model.getCachedFiles()
				.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ShareFilesSubscriber( this));
	}
}
