/*
 * Presenter that relays battery-level bus events to a position view and saves folders through the
 * device model, announcing each save on the RxBus. Both save methods call the same model method
 * and differ only in the tag and event type they post. Bus registration is tied to attachView and
 * detachView, so events reach only an attached view.
 */
package com.evsatix.player.player.presenter;

import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventBattey;
import com.evsatix.player.bean.EventNormalPlayTime;
import com.evsatix.player.bean.EventPlayFolderPlayTime;
import com.evsatix.player.player.models.DeviceModel;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.DeviceModelImpl;
import com.evsatix.player.player.view.FolderItemView;
import com.evsatix.player.player.views.PlayPositionView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class PlayFolderInfoPresenter extends BasePresenter2<PlayPositionView, DeviceModel> implements FolderItemView
{

	@Inject
	public PlayFolderInfoPresenter(DeviceModelImpl model) {
		super(model);
	}

	/**
	 * Runs on the main thread; only events with the refresh flag set update the view's progress
	 * with the battery level.
	 */
	@Subscribe(tags = {@Tag("btttey_chage")}, thread = EventThread.MAIN_THREAD)
	public void changeBattery(EventBattey battey) {
		if (battey.isRefresh()) {
			this.view.setProgress(battey.getLevel());
		}
	}

	@Override
	public void attachView(@NonNull BaseView view) {
		super.attachView(view);
		RxBus.get().register(this);
	}

	@Override
	public void detachView() {
		super.detachView();
		RxBus.get().unregister(this);
	}

	@Override
	public void showFolderDialog(PlayFolder folder) {
		// Subscribed on the main thread; the posted event carries the folder, not the emitted
		// Long.
		this.model.saveFolder(folder).subscribeOn(AndroidSchedulers.mainThread()).subscribe((playTime) -> postNormalPlayTime(folder, (Long) playTime));
	}

	static void postNormalPlayTime(PlayFolder folder, Long result) {
		RxBus.get().post("update_normal_play_time", new EventNormalPlayTime(true, folder));
	}

	@Override
	public void showLoading() {
		// No result is read from this call.
		this.model.reportDevice();
	}

	@Override
	public void hideFolderDialog(PlayFolder folder) {
		// Same save as showFolderDialog, but the result is announced under the play-folder time
		// tag.
		this.model.saveFolder(folder).subscribeOn(AndroidSchedulers.mainThread()).subscribe((playTime) -> postPlayFolderPlayTime(folder, (Long) playTime));
	}

	/**
	 * FolderListPresenter2.updatePlayTime listens on "update_normal_play_time", not on this tag.
	 */
	static void postPlayFolderPlayTime(PlayFolder folder, Long result) {
		RxBus.get().post("update_normal_play_folder_time", new EventPlayFolderPlayTime(true, folder));
	}
}
