/*
 * Rx subscriber that receives a count for one folder and picks what the manage view shows next. A
 * non-zero count reloads the folders under that folder's id on the background executor and renders
 * them on the main thread via FolderRefreshSubscriber. A zero count asks the view for videos
 * instead.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.FolderQueryModel;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.views.PlayFolderManageView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class FolderCountSubscriber extends Subscriber
{
	final PlayFolder folder;
	final PlayFolderManagePresenter presenter;

	FolderCountSubscriber(PlayFolderManagePresenter presenter, PlayFolder folder) {
		this.presenter = presenter;
		this.folder = folder;
	}

	public void onNext(Object o) {
		checkFolderCount((Long) o);
	}

	public void onCompleted() {
	}

	public void onError(Throwable e) {
	}

	public void checkFolderCount(Long count) {
		// For example, count 3 queries the folders under folder.getId(), while count 0 skips the
		// query and calls getVideo.
		if (count != 0) {
			((FolderQueryModel) this.presenter.model).queryFoldersByPath(folder.getId())
					.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new FolderRefreshSubscriber(this));
		} else {
			((PlayFolderManageView) this.presenter.view).getVideo();
		}
	}
}
