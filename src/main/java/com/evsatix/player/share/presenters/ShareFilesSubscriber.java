/*
 * Receives cached file lists from ShareFilesPresenter and passes each one to the view's showFiles.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.models.db.entity.ShareFileEntity;

import java.util.List;

import rx.Subscriber;

class ShareFilesSubscriber extends Subscriber<List<ShareFileEntity>> {
	ShareFilesSubscriber(ShareFilesPresenter presenter) {
		this.presenter = presenter;
	}

	final ShareFilesPresenter presenter;
	@Override
	public void onCompleted() {
	}

	/**
	 * Completion and errors leave the view unchanged; onNext is the only callback that reaches it.
	 */
	@Override
	public void onError(Throwable e) {
	}

	@Override
	public void onNext(List<ShareFileEntity> list) {
		showFiles(list);
	}

	public void showFiles(List<ShareFileEntity> list) {
		presenter.view.showFiles(list);;
	}
}
