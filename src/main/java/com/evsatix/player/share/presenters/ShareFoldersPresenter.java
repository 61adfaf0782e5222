/*
 * Fetches play folders from the model and shows them through a ShareFoldersSubscriber. The work
 * runs on the shared background executor, and results are observed on the Android main thread.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.share.contract.RefreshContract;
import com.evsatix.player.share.models.PlayFolderModel;
import com.evsatix.player.share.models.core.ShareRecentModel;
import com.evsatix.player.share.views.ShareFoldersView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareFoldersPresenter extends BasePresenter2<ShareFoldersView, PlayFolderModel> implements RefreshContract {
	@Inject
	public ShareFoldersPresenter(ShareRecentModel model) {
		super(model);
	}

	@Override
	public void refreshList() {
		// The subscriber calls the view directly, which is why observeOn targets the main thread.
		// Each refreshList call starts a new subscription.
		model.getPlayFolders()
				.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ShareFoldersSubscriber( this));
	}
}
