/*
 * Scan callback for the scan started in FolderListPresenter2.scanIfNeeded; start and error events
 * are ignored.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.scan.callback.ScanListener;
import com.evsatix.player.player.views.PlayFolderEditView;

import java.util.List;

class ScanResultListener implements ScanListener
{
	final FolderListPresenter2 presenter;

	ScanResultListener(FolderListPresenter2 presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResult(List<PlayFolder> result) {
		((PlayFolderEditView) this.presenter.view).onEditEnd();
		// Editing ends on every result, but the folder list is replaced only for a non-empty
		// result, so an empty scan keeps the current rows.
		if (result != null && !result.isEmpty()) {
			((PlayFolderEditView) this.presenter.view).setFolders(result);
		}
	}

	@Override
	public void onError(Throwable error) {
	}
}
