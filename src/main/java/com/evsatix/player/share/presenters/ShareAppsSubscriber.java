/*
 * Receives the app list from ShareAppsPresenter's stream and drives the presenter's view. It
 * signals the view when the subscription starts, then shows the apps and hides loading, or only
 * hides loading on error.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.bean.AppInfo;

import java.util.List;

import rx.Subscriber;

class ShareAppsSubscriber extends Subscriber<List<AppInfo>> {
	ShareAppsSubscriber(ShareAppsPresenter presenter) {
		this.presenter = presenter;
	}

	final ShareAppsPresenter presenter;
	@Override
	public void onCompleted() {
	}

	@Override
	public void onError(Throwable e) {
		presenter.view.hideLoading();
	}

	@Override
	public void onNext(List<AppInfo> list) {
		showApps(list);
	}

	@Override
	public void onStart() {
		// In RxJava 1, onStart runs on the thread that calls subscribe, before observeOn takes
		// effect, so this view call is not moved to the main thread.
		super.onStart();
		presenter.view.onLinkCreated();
	}

	public void showApps(List<AppInfo> list) {
		presenter.view.showApps(list);
		presenter.view.hideLoading();
	}
}
