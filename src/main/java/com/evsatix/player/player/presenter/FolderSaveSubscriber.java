/*
 * Rx subscriber for FolderListPresenter2's folder filter: each result rescans folders through
 * showMenu and posts a refresh EventDelete on "un_delete_success", while an error clears the edit
 * view's selection.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventDelete;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderEditView;

import java.util.List;

import rx.Subscriber;

class FolderSaveSubscriber extends Subscriber
{
	final FolderListPresenter2 presenter;

	FolderSaveSubscriber(FolderListPresenter2 presenter) {
		this.presenter = presenter;
	}

	public void onNext(Object o) {
		onFoldersSaved((List) o);
	}

	public void onCompleted() {
	}

	public void onError(Throwable e) {
		((PlayFolderEditView) this.presenter.view).unselectAll();
	}

	/**
	 * The saved list is not read; the bus post also reaches every other listener of that tag, such
	 * as FolderListPresenter2.deleteSuccess.
	 */
	public void onFoldersSaved(List<PlayFolder> savedFolders) {
		this.presenter.showMenu(AppHelper.getContext());
		RxBus.get().post("un_delete_success", new EventDelete(true));
	}
}
