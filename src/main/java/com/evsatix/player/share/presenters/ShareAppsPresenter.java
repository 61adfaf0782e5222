/*
 * Loads app infos from the model and shows them in the view through a ShareAppsSubscriber. The
 * model call runs on the shared background executor, and results come back on the Android main
 * thread. Each loadStatus call opens a new subscription.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.contract.ShareStatusContract;
import com.evsatix.player.share.models.AppInfoModel;
import com.evsatix.player.share.models.core.AppListModel;
import com.evsatix.player.share.views.ShareAppsView;
import com.evsatix.player.common.BackgroundExecutor;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareAppsPresenter extends BasePresenter2<ShareAppsView, AppInfoModel> implements ShareStatusContract {
	@Inject
	public ShareAppsPresenter(AppListModel model) {
		super(model);
	}

	@Override
	public void loadStatus() {
		// observeOn must follow subscribeOn so that the subscriber, which calls view methods,
		// receives results on the main thread rather than on the executor thread.
		model.getAppInfos()
				.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ShareAppsSubscriber( this));
	}
}
