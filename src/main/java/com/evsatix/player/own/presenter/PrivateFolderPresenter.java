/*
 * Drives a folder-management view from a play-folder model: it queries, saves, moves, checks,
 * deletes and renames folders, then hands results back to the view on the Android main thread.
 * Move, check, delete and rename work runs on the shared BackgroundExecutor. Move and delete chain
 * a fresh query of the scope, so subscribers receive the reloaded list rather than the raw outcome
 * of the change. Two RxBus tags also update the view, but only between attachView and detachView,
 * when the presenter is registered.
 */
package com.evsatix.player.own.presenter;

import android.support.annotation.NonNull;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventDelete;
import com.evsatix.player.bean.EventPrivatePlayTime;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.models.PlayFolderModel;
import com.evsatix.player.own.models.impl.PlayFolderModelImpl;
import com.evsatix.player.own.contract.FolderEditView;
import com.evsatix.player.own.views.PlayFolderManageView;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FolderModelImpl;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivateFolderPresenter extends BasePresenter2<PlayFolderManageView, PlayFolderModel> implements FolderEditView {

    @Inject
    FolderModelImpl playModel;

    @Inject
    public PrivateFolderPresenter(PlayFolderModelImpl model) {
        super(model);
    }

    @Override
    public void queryFolders(String value, boolean check) {
        // The emitted value is cast to a raw List before display; errors are only printed, so the
        // view keeps its old list on failure.
        model.queryFolders(value, check).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> showFolders((List) o), e -> e.printStackTrace());
    }

    private void showFolders(List<PlayFolder> folders) {
        view.showFolders(folders);
    }

    @Override
    public void saveFolder(PlayFolder playFolder) {
        // A successful save posts "update_private_play_time" with refresh true, which this
        // presenter's own updatePlayTime receives and uses to add the saved folder to the view.
        model.saveFolder(playFolder).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> postPlayTime(playFolder, (Long) o), e -> e.printStackTrace());
    }

    private static void postPlayTime(PlayFolder playFolder, Long playTime) {
        RxBus.get().post("update_private_play_time", new EventPrivatePlayTime(true, playFolder));
    }

    @Override
    public void moveScope(String scope, List<PlayFolder> folders) {
        // Once the move emits, its value is replaced by a new query of the scope, so
        // MoveScopeSubscriber receives the updated folder list.
        model.moveToPrivate(folders).flatMap(o -> reloadFolders(scope, (Boolean) o)).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new MoveScopeSubscriber(this, scope));
    }

    private Observable reloadFolders(String scope, Boolean moved) {
        return model.queryFolders(scope);
    }

    @Override
    public void checkFolder(PlayFolder playFolder, String scope) {
        // The check runs off the main thread, and FolderCheckSubscriber gets both the result and
        // the folder that was checked.
        playModel.saveFolderWithPath(1002, playFolder, scope).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new FolderCheckSubscriber(this, playFolder));
    }

    @Override
    public void refresh() {
    }

    @Override
    public void deleteFolders(String scope, List<PlayFolder> folders) {
        // As with moveScope, the flatMap swaps the refresh result for the reloaded folder list of
        // the scope.
        model.refreshFolders(folders).flatMap(o -> loadFolder(scope, (List) o)).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteFolderSubscriber(this));
    }

    final Observable loadFolder(String scope, List<PlayFolder> deleted) {
        return model.queryFolders(scope);
    }

    @Override
    public void renameFolder(String name, int type, PlayFolder playFolder) {
        // a folder with this name already exists
        if (PlayFolderDaoImpl.getInstance().getByName(name) != null) {
            // A taken name stops here: the folder is not renamed and no model call is made.
            view.getSubtitleConfig();
        } else {
            // The name is set on the passed object before the model call, so the caller's folder
            // carries the new name even if the rename later fails.
            playFolder.setName(name);
            model.renameFolder(playFolder).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new RenameFolderSubscriber(this, type, playFolder));
        }
    }

    @Subscribe(tags = {@Tag("update_private_play_time")}, thread = EventThread.MAIN_THREAD)
    public void updatePlayTime(EventPrivatePlayTime eventPrivatePlayTime) {
        // Events with refresh false are ignored.
        if (eventPrivatePlayTime.isRefresh()) {
            view.addFolder(eventPrivatePlayTime.getPlayFolder());
        }
    }

    @Subscribe(tags = {@Tag("un_delete_success")}, thread = EventThread.MAIN_THREAD)
    public void deleteSuccess(EventDelete eventDelete) {
        if (eventDelete.isRefresh()) {
            // Reloads using the view's current value with check false, the same path as an
            // explicit query.
            queryFolders(view.getVideo(), false);
        }
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        super.attachView(view);
        // Registering after super.attachView means events that arrive find the view already set.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering stops bus events from reaching a presenter whose view has been detached.
        RxBus.get().unregister(this);
    }
}
