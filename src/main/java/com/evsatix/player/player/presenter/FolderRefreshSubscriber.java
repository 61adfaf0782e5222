/*
 * Rx subscriber for the folder query started by FolderCountSubscriber; it reaches the manage view
 * through that subscriber's presenter and ignores completion and errors.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderManageView;

import java.util.List;

import rx.Subscriber;

class FolderRefreshSubscriber extends Subscriber
{
	final FolderCountSubscriber parent;

	FolderRefreshSubscriber(FolderCountSubscriber parent) {
		this.parent = parent;
	}

	public void onNext(Object o) {
		refreshFolders((List) o);
	}

	public void onCompleted() {
	}

	public void onError(Throwable e) {
	}

	public void refreshFolders(List<PlayFolder> folders) {
		// A null list leaves the view untouched; otherwise the folders are shown before the
		// subtitle config is requested.
		if (folders != null) {
			((PlayFolderManageView) this.parent.presenter.view).showFolders(folders);
			((PlayFolderManageView) this.parent.presenter.view).getSubtitleConfig();
		}
	}
}
