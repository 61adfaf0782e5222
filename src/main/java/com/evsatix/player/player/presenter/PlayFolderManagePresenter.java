/*
 * Turns a folder management view's requests to remove, delete, rename, move or add folders into
 * RxJava chains, and reports the results to a PlayFolderManageView. It uses two models: the
 * injected folderModel field (removeFolders, saveFolderWithPath, queryFoldersByName, deleteFolder)
 * and the constructor's FolderScanModel held as the base model (deleteFolders and the path
 * queries). Several writes are followed by a flatMap that re-queries the folders under the given
 * id, so the view receives the refreshed list. While a view is attached it also listens on RxBus.
 * showFolderTitle and setFolderSelected are the shared refresh path: they query in the background
 * and render on the main thread.
 */
package com.evsatix.player.player.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.EventDelete;
import com.evsatix.player.bean.EventPlayFolderPlayTime;
import com.evsatix.player.bean.EventUnLock;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.FolderQueryModel;
import com.evsatix.player.player.models.db.cache.PlayFolderDaoImpl;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.view.FolderOperationView;
import com.evsatix.player.player.views.PlayFolderManageView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayFolderManagePresenter
        extends BasePresenter2<PlayFolderManageView, FolderQueryModel>
        implements FolderOperationView{

    @Override
    public void attachView(@NonNull BaseView view) {
        super.attachView(view);
        // Pairs with the unregister in detachView. Between the two calls the @Subscribe methods
        // below are invoked, and all of them use view.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxBus.get().unregister(this);
    }
    /**
     * Field injection runs after the constructor, so this field is null during construction. The
     * constructor supplies only the FolderScanModel.
     */
    @Inject
    FolderModelImpl folderModel;




    @Inject
    public PlayFolderManagePresenter(FolderScanModel model) {
        super(model);
    }

    @Override
    public void showFolderFiles(String folderId, List<PlayFolder> dirs) {
        // Removes dirs, then reloads folderId through loadPlayFolder. A failure in either step
        // goes to FolderErrorAction, and the reloaded list goes to FolderSuccessAction. The chain
        // is subscribed on the Android main thread.
        folderModel.removeFolders(dirs)
                .flatMap(FolderCheckFlatMap.create(this, folderId))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(FolderSuccessAction.create(this), FolderErrorAction.create(this));
    }

    /**
     * Returns the base model's path query for folderId. loadMovedFolder and loadDeletedFolder
     * return the same query for their own flatMaps.
     */
    Observable loadPlayFolder(String folderId, Boolean refresh) {
        return model.queryFoldersByPath(folderId);
    }

    void onUnlockSuccess(List folders) {
        view.showVideos(folders);
        // un_private_success is also the tag of unLockSuccess below. While attached, this
        // presenter therefore receives its own event and refreshes the selected folder after the
        // list is shown.
        RxBus.get().post("un_private_success", new EventUnLock(true));
    }

    void onUnlockError(Throwable e) {
        // Every failure of the removal or the reload ends here and only switches the view to its
        // empty state.
        view.showEmptyState();
    }

    @Override
    public void removeFolderFiles(String folderId, List<PlayFolder> dirs) {
        // Deletion goes through the base model, not folderModel. It is subscribed on the
        // background executor, and FolderMoveSuccessSubscriber, given folderId, receives the
        // reloaded list on the main thread.
        model.deleteFolders(dirs)
                .flatMap(FolderSearchFlatMap.create(this, folderId))
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FolderMoveSuccessSubscriber(this, folderId));
    }

    Observable loadMovedFolder(String folderId, Boolean refresh) {
        return model.queryFoldersByPath(folderId);
    }

    @Override
    public void renameFolder(PlayFolder folder, String newFolderName) {
        // Saves the folder under newFolderName on the background executor. The result goes to
        // FolderCountSubscriber, which also holds the original folder, on the main thread.
        folderModel.saveFolderWithPath(1001, folder, newFolderName)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FolderCountSubscriber(this, folder));
    }

    @Override
    public void loadFolder(String folderId) {
        // Loading is the same as showFolderTitle, which queries with the flag false and skips an
        // empty id.
        showFolderTitle(folderId);
    }

    @Override
    public void moveFolderFiles(String folderId, List<PlayFolder> dirs) {
        // Queries folderModel by folderId and dirs in the background. The result reaches
        // DeleteSuccessSubscriber on the main thread.
        folderModel.queryFoldersByName(folderId, dirs)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSuccessSubscriber(this));
    }

    @Override
    public void showFolderFile(String folderId, String folderName, int refresh, PlayFolder folder) {
        // The name check runs synchronously on the calling thread. If any folder already has
        // folderName, the view's getVideo is called and nothing is written.
        if (PlayFolderDaoImpl.getInstance().getByName(folderName) != null) {
            view.getVideo();
        } else {
            // The name is set on the passed object before the chain starts, so the caller's folder
            // already carries it even if the later write fails.
            folder.setName(folderName);
            // After folderModel.deleteFolder emits, folderId is reloaded through
            // loadDeletedFolder, and FolderDisplaySubscriber2 gets the result on the main thread.
            folderModel.deleteFolder(folder)
                    .flatMap(FolderAddFlatMap.create(this, folderId))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderDisplaySubscriber2(this));
        }
    }

    Observable loadDeletedFolder(String folderId, Boolean refresh) {
        return model.queryFoldersByPath(folderId);

    }

    @Subscribe(tags = {@Tag("update_normal_play_folder_time")}, thread = EventThread.MAIN_THREAD)
    public void updatePlayTime(EventPlayFolderPlayTime eventPlayFolderPlayTime) {
        // Only events flagged refresh reach the view, which receives the event's directory through
        // onFolderSelected.
        if (eventPlayFolderPlayTime.isRefresh()) {
            view.onFolderSelected(eventPlayFolderPlayTime.getVideoDirectory());
        }
    }

    @Subscribe(tags = {@Tag("un_private_success")}, thread = EventThread.MAIN_THREAD)
    public void unLockSuccess(EventUnLock eventUnLock) {
        if (eventUnLock.isRefresh()) {
            // With no selected folder, null is passed on. setFolderSelected then returns because
            // TextUtils.isEmpty(null) is true, so nothing reloads.
            showFolderTitle(view.getSelectedFolder() == null ? null : view.getSelectedFolder().getId());
        }
    }

    @Subscribe(tags = {@Tag("un_delete_success")}, thread = EventThread.MAIN_THREAD)
    public void deleteSuccess(EventDelete eventDelete) {
        if (eventDelete.isRefresh()) {
            // Same refresh rule as unLockSuccess, applied to the un_delete_success tag.
            showFolderTitle(view.getSelectedFolder() == null ? null : view.getSelectedFolder().getId());
        }
    }

    @Override
    public void setFolderSelected(String folderId, boolean selectPublic) {
        // A null or empty id, such as "", returns without querying, and the view stays as it was.
        if (!TextUtils.isEmpty(folderId)) {
            // selectPublic is passed on as the query flag, and the results render through
            // FolderListRenderSubscriber on the main thread.
            model.queryFoldersByPathFlag(folderId, selectPublic)
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderListRenderSubscriber(this));
        }
    }

    @Override
    public void showFolderTitle(String folderId) {
        // Always passes false for selectPublic. Callers that need true call setFolderSelected
        // directly.
        setFolderSelected(folderId, false);
    }
}
