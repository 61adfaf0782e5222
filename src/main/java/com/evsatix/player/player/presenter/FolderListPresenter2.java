/*
 * Presenter for the folder edit screen: it starts folder scans through the model and refreshes the
 * view after folders are removed, filtered, renamed or created. Model calls return Rx observables;
 * the filter, rename and create steps run on the background executor and deliver on the main
 * thread, with results handled by helper subscribers or lambdas here. It also listens on the RxBus
 * for move, create, unlock, delete, scan-change and play-time events, so it must be registered in
 * attachView and unregistered in detachView.
 */
package com.evsatix.player.player.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventDelete;
import com.evsatix.player.bean.EventMove;
import com.evsatix.player.bean.EventMoveCreatePlayFolder;
import com.evsatix.player.bean.EventNormalPlayTime;
import com.evsatix.player.bean.EventScaned;
import com.evsatix.player.bean.EventUnLock;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.FolderEditModel;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.player.scan.ScanManager;
import com.evsatix.player.player.views.PlayFolderEditView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FolderListPresenter2 extends BasePresenter2<PlayFolderEditView, FolderEditModel> implements FolderMenuView
{

	@Inject
	public FolderListPresenter2(FolderModelImpl folderEditStore) {
		super(folderEditStore);
	}

	@Override
	public void showMenu(Context context) {
		// Scan progress arrives on ScanProgressListener built with this presenter; the removal,
		// move, create, unlock and delete paths below all call this to rescan.
		model.scanFolders(context, new ScanProgressListener(this));
	}

	@Override
	public void showFolderChoices(List<PlayFolder> folders) {
		// Removal is subscribed on the main thread without observeOn; success clears the selection
		// and rescans, while failure only clears the selection.
		this.model.removeFolders(folders).subscribeOn(AndroidSchedulers.mainThread())
				.subscribe((o) -> handleRefreshDone((Boolean) o), (e) -> handleError((Throwable) e));
	}

	private void handleRefreshDone(Boolean done) {
		this.view.unselectAll();
		showMenu(AppHelper.getContext());
	}

	private void handleError(Throwable error) {
		this.view.unselectAll();
	}

	@Override
	public void showEmpty() {
	}

	/**
	 * Saves a folder with 1001, a null path and the given title, then maps the returned id through
	 * scanIfNeeded on the background executor and handles the list on the main thread.
	 */
	@Override
	public void showMenuTitle(String title) {
		((FolderEditModel) this.model).saveFolderWithPath(1001, null, title)
				.map((o) -> scanIfNeeded((Long) o))
				.subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((o) -> handleFolderList((List) o));
	}

	/**
	 * An id above 0 starts a full scan reported to ScanResultListener and yields an empty list,
	 * while 0 or less yields null; e.g. id 7 scans and returns [], and id -1 returns null.
	 */
	private List scanIfNeeded(Long folderId) {
		if (folderId > 0) {
			ScanManager.getInstance(AppHelper.getContext()).startScan(new ScanResultListener(this));
			return new ArrayList();
		}
		return null;
	}

	/**
	 * Only null acts: a save whose id was not positive makes the view run deleteSelected, while an
	 * empty list does nothing because the scan listener updates the view.
	 */
	final void handleFolderList(List<PlayFolder> folders) {
		if (folders == null) {
			this.view.deleteSelected();
		}
	}

	/**
	 * The bus handlers below run on the main thread and act only when the event's refresh flag is
	 * set.
	 */
	@Subscribe(tags = {@Tag("move_success")}, thread = EventThread.MAIN_THREAD)
	public void moveSuccess(EventMove eventMove) {
		if (eventMove.isRefresh()) {
			showMenu(AppHelper.getContext());
			this.view.unselectAll();
		}
	}

	@Subscribe(tags = {@Tag("create_sucess")}, thread = EventThread.MAIN_THREAD)
	public void moveViewCreateFolderSuccess(EventMoveCreatePlayFolder moveEvent) {
		if (moveEvent.isRefresh()) {
			showMenu(AppHelper.getContext());
		}
	}

	@Subscribe(tags = {@Tag("un_private_success")}, thread = EventThread.MAIN_THREAD)
	public void unLockSuccess(EventUnLock unLock) {
		if (unLock.isRefresh()) {
			showMenu(AppHelper.getContext());
		}
	}

	/**
	 * Filters the given folders off the main thread; FolderSaveSubscriber rescans and posts
	 * un_delete_success on success, or clears the selection on error.
	 */
	@Override
	public void hideFolderChoices(List<PlayFolder> folders) {
		((FolderEditModel) this.model).filterFolders(folders).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new FolderSaveSubscriber(this));
	}

	@Override
	public void showFolderAt(String newName, int position, PlayFolder folder) {
		// A name already held by a stored folder skips the model call and makes the view run
		// deleteSelected.
		if (PlayFolderDaoImpl.getInstance().getByName(newName) != null) {
			view.deleteSelected();
		} else {
			// The name is set on the passed folder before the model call; RenameSubscriber then
			// updates the row at position on true, or selects all and shows a toast on false.
			folder.setName(newName);
			((FolderEditModel) this.model).deleteFolder(folder).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new RenameSubscriber(this, position, folder));
		}
	}

	@Subscribe(tags = {@Tag("change")}, thread = EventThread.MAIN_THREAD)
	public void needRefreshList(EventScaned isSeleted) {
		// Only a non-empty folder list from the event replaces the view's folders; a null or empty
		// list keeps the current rows.
		if (isSeleted.isRefresh()) {
			List<PlayFolder> playFolders = isSeleted.getVideoModels();
			if (playFolders != null && !playFolders.isEmpty()) {
				this.view.setFolders(playFolders);
			}
		}
	}

	@Subscribe(tags = {@Tag("update_normal_play_time")}, thread = EventThread.MAIN_THREAD)
	public void updatePlayTime(EventNormalPlayTime eventNormalPlayTime) {
		if (eventNormalPlayTime.isRefresh()) {
			this.view.addFolder(eventNormalPlayTime.getVideoDirectory());
		}
	}

	/**
	 * This also receives the event FolderSaveSubscriber posts right after its own showMenu call.
	 */
	@Subscribe(tags = {@Tag("un_delete_success")}, thread = EventThread.MAIN_THREAD)
	public void deleteSuccess(EventDelete delete) {
		if (delete.isRefresh()) {
			showMenu(AppHelper.getContext());
		}
	}

	@Override
	public void attachView(@NonNull BaseView view) {
		super.attachView(view);
		// Registering after super.attachView means bus events arrive only once the view is
		// attached.
		RxBus.get().register(this);
	}

	@Override
	public void detachView() {
		super.detachView();
		RxBus.get().unregister(this);
	}
}
