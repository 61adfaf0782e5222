/*
 * Rx subscriber that, for each folder list, asks the manage view for its subtitle config and then
 * shows the list; completion and errors are ignored.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderManageView;

import java.util.List;

import rx.Subscriber;

class FolderDisplaySubscriber2 extends Subscriber
{
	final PlayFolderManagePresenter presenter;

	FolderDisplaySubscriber2(PlayFolderManagePresenter presenter) {
		this.presenter = presenter;
	}

	public void onNext(Object o) {
		displayFolders((List) o);
	}

	public void onCompleted() {
	}

	public void onError(Throwable e) {
	}

	/**
	 * Unlike FolderListRenderSubscriber, this requests the subtitle config, and it does so before
	 * showFolders, the reverse of FolderRefreshSubscriber's order.
	 */
	public void displayFolders(List<PlayFolder> folders) {
		((PlayFolderManageView) this.presenter.view).getSubtitleConfig();
		((PlayFolderManageView) this.presenter.view).showFolders(folders);
	}
}
