/*
 * Receives play folder lists from ShareFoldersPresenter and forwards each one to the view's
 * showFolders.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class ShareFoldersSubscriber extends Subscriber<List<PlayFolder>> {
	ShareFoldersSubscriber(ShareFoldersPresenter presenter) {
		this.presenter = presenter;
	}

	final ShareFoldersPresenter presenter;
	@Override
	public void onCompleted() {
	}

	/**
	 * Errors and completion do not reach the view; only onNext updates it.
	 */
	@Override
	public void onError(Throwable e) {
	}

	@Override
	public void onNext(List<PlayFolder> list) {
		showFolders(list);
	}

	public void showFolders(List<PlayFolder> list) {
		presenter.view.showFolders(list);
	}
}
