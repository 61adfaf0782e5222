/*
 * Rx subscriber that posts a refresh EventDelete on the "un_delete_success" bus tag for each
 * emitted folder list, ignoring completion and errors.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventDelete;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class DeleteSuccessSubscriber extends Subscriber
{
	final PlayFolderManagePresenter presenter;

	DeleteSuccessSubscriber(PlayFolderManagePresenter presenter) {
		this.presenter = presenter;
	}

	public void onNext(Object o) {
		postDeleteSuccess((List) o);
	}

	public void onCompleted() {
	}

	public void onError(Throwable e) {
	}

	/**
	 * The list contents are not read; FolderListPresenter2.deleteSuccess listens on this tag and
	 * rescans folders.
	 */
	public void postDeleteSuccess(List<PlayFolder> folders) {
		RxBus.get().post("un_delete_success", new EventDelete(true));
	}
}
