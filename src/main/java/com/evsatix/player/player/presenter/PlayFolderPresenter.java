/*
 * Presents folder lists and folder edits. Each operation builds an Rx chain that runs on a
 * scheduler wrapping BackgroundExecutor and observes on the Android main thread. The result goes
 * to a dedicated subscriber that updates the view and posts RxBus events. Three stores are used:
 * the base model queries, saves and updates folders, folderModel creates a folder by name, and
 * folderRepository deletes folders.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.PlayFolderModel;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.player.view.FolderListView;
import com.evsatix.player.player.views.PlayFolderListView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayFolderPresenter extends BasePresenter2<PlayFolderListView, PlayFolderModel>
        implements FolderListView {

    /**
     * Both fields are injected after construction, so neither is available inside the constructor.
     */
    @Inject
    FolderModelImpl folderModel;
    @Inject
    FolderScanModel folderRepository;

    @Inject
    public PlayFolderPresenter(com.evsatix.player.player.models.impl.PlayFolderModel playFolderModel) {
        super(playFolderModel);
    }

    @Override
    public void showFolderCount(int folderIndex) {
        model.queryFolders(folderIndex)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FolderListCallback2(this));

    }

    @Override
    public void showFolderName(int filterCondition, String folderName) {
        // The path argument is passed as null. filterCondition doubles as the folder id that
        // CreateFolderSubscriber re-queries after a positive result.
        folderModel.saveFolderWithPath(filterCondition, null, folderName)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateFolderSubscriber(this,filterCondition));
    }

    @Override
    public void showFolderDetail(int filterCondition, String removedName,int authorId, PlayFolder newFolder, List<PlayFolder> createdVideos) {
        // removedName becomes the scope carried by the events MoveFolderSubscriber posts, and
        // filterCondition becomes their folder id.
        model.saveFolder(newFolder, createdVideos)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoveFolderSubscriber(this, filterCondition, removedName));
    }

    @Override
    public void showFolderMove(int filterCondition, String removedName, PlayFolder newFolder, List<PlayFolder> createdVideos) {
        model.updateFolder(newFolder, createdVideos)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoveScopeSubscriber(this, removedName));
    }

    @Override
    public void showFolderItems(int filterCondition, String removedName,List<PlayFolder> removedVideos) {
        // MoveSubscriber receives removedName and filterCondition in that order.
        folderRepository
                .deleteFolders(removedVideos)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoveSubscriber(this, removedName,filterCondition));
    }
}
