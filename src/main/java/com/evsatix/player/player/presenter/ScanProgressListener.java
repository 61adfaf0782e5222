/*
 * Relays scan progress to the presenter's view, cast to PlayFolderEditView: showDeleteDialog when
 * a scan starts, and dismissDeleteDialog when it ends.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;
import com.evsatix.player.player.views.PlayFolderEditView;

import java.util.List;

class ScanProgressListener implements ScanListener
{
	/**
	 * The view is read from the presenter at each callback rather than stored here.
	 */
	final FolderListPresenter2 presenter;

	ScanProgressListener(FolderListPresenter2 presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onStart() {
		((PlayFolderEditView) this.presenter.view).showDeleteDialog();
	}

	@Override
	public void onResult(List<PlayFolder> result) {
		((PlayFolderEditView) this.presenter.view).setFolders(result);
		((PlayFolderEditView) this.presenter.view).dismissDeleteDialog();
	}

	/**
	 * On failure the folder list is left unchanged; only the dialog closes.
	 */
	@Override
	public void onError(Throwable error) {
		((PlayFolderEditView) this.presenter.view).dismissDeleteDialog();
	}
}
