/*
 * Rx subscriber that shows each emitted folder list in the manage view without requesting the
 * subtitle config; completion and errors are ignored.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderManageView;

import java.util.List;

import rx.Subscriber;

class FolderListRenderSubscriber extends Subscriber
{
	final PlayFolderManagePresenter presenter;

	FolderListRenderSubscriber(PlayFolderManagePresenter presenter) {
		this.presenter = presenter;
	}

	public void onNext(Object o) {
		renderFolders((List) o);
	}

	public void onCompleted() {
	}

	public void onError(Throwable e) {
	}

	/**
	 * The list is passed as is, even when null or empty, whereas FolderRefreshSubscriber skips
	 * null.
	 */
	public void renderFolders(List<PlayFolder> folders) {
		((PlayFolderManageView) this.presenter.view).showFolders(folders);
	}
}
