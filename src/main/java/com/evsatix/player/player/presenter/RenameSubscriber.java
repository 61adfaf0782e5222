/*
 * Rx subscriber for the rename started in FolderListPresenter2.showFolderAt. It keeps the list
 * position and the already renamed folder so the edit view can update that row, and it ignores
 * errors and completion.
 */
package com.evsatix.player.player.presenter;

import com.bfmovies.R;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderEditView;

import rx.Subscriber;

class RenameSubscriber extends Subscriber
{
	final int index;
	final FolderListPresenter2 presenter;
	final PlayFolder folder;

	RenameSubscriber(FolderListPresenter2 presenter, int position, PlayFolder folder) {
		this.presenter = presenter;
		this.index = position;
		this.folder = folder;
	}

	public void onNext(Object o) {
		onRenameResult((Boolean) o);
	}

	public void onCompleted() {
	}

	public void onError(Throwable e) {
	}

	public void onRenameResult(Boolean done) {
		// True ends editing and replaces the row at index with the folder; false selects all and
		// shows the localized rename-failure toast.
		if (done) {
			((PlayFolderEditView) this.presenter.view).onEditEnd();
			((PlayFolderEditView) this.presenter.view).updateFolder(this.index, this.folder);
		} else {
			((PlayFolderEditView) this.presenter.view).selectAll();
			((PlayFolderEditView) this.presenter.view).showToast(PlayerApplication.getAppContext().getString(R.string.rename_fail));
		}
	}
}
