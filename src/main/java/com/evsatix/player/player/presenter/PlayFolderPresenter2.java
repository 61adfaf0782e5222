/*
 * Presenter that changes the expanded and selected flags of PlayFolder lists for the folder view.
 * Three view calls each build an Observable from a subscribe helper, run it on the background
 * executor, and deliver the list on the main thread to a subscriber that holds this presenter. The
 * static helpers mutate the folders in place and emit the same list instance. showFolder expands a
 * single folder and hands it straight to the view.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.FolderEditModel;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.view.FolderSelectView;
import com.evsatix.player.player.views.PlayFolderAddView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayFolderPresenter2 extends BasePresenter2<PlayFolderAddView, FolderEditModel> implements
        FolderSelectView {


    @Inject
    public PlayFolderPresenter2(FolderModelImpl model) {
        super(model);
    }

    /**
     * 显示所有文件夹列表的选中状态
     *
     * @param selected 选中状态
     */
    @Override
    public void showFoldersWithState(boolean selected, List<PlayFolder> folders) {
        // A null list is ignored, so no Observable is built and nothing reaches the view.
        if (folders != null) {
            Observable.create(FolderSelectionOnSubscribe.create(folders, selected))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlayFolderListSubscriber(this));
        }
    }


    /**
     * The selected argument goes only to setExpanded, and each folder's selected flag is left
     * unchanged; passing false collapses every folder without deselecting any of them.
     */
    static void applySelection(List<PlayFolder> folders, boolean selected, Subscriber<? super List<PlayFolder>> subscriber) {
        for (PlayFolder folder : folders) {
            folder.setExpanded(selected);
        }
        subscriber.onNext(folders);
        subscriber.onCompleted();
    }

    @Override
    public void showFolders(List<PlayFolder> folders) {
        if (folders != null) {
            Observable.create(ClearFolderSelectionOnSubscribe.create(folders))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderListCallback(this));
        }
    }

    /**
     * Resets both flags to false on every folder before emitting. An empty list still emits once
     * and then completes.
     */
    static void deselectFolders(List<PlayFolder> folders, Subscriber<? super List<PlayFolder>> subscriber) {
        for (PlayFolder folder : folders) {
            folder.setExpanded(false);
            folder.setSelected(false);
        }
        subscriber.onNext(folders);
        subscriber.onCompleted();
    }

    @Override
    public void hideFolders(List<PlayFolder> folders) {
        if (folders != null) {
            Observable.create(SelectFolderListOnSubscribe.create(folders))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderListObserver(this));
        }
    }


    /**
     * Marks every folder both selected and expanded, then emits the same mutated list.
     */
    static void selectFolders(List<PlayFolder> folders, Subscriber<? super List<PlayFolder>> subscriber) {
        for (PlayFolder folder : folders) {
            folder.setSelected(true);
            folder.setExpanded(true);
        }
        subscriber.onNext(folders);
        subscriber.onCompleted();
    }

    @Override
    public void showFolder(PlayFolder folder) {
        // Unlike the list methods, this runs synchronously on the calling thread, and a null
        // folder is ignored.
        if (folder != null) {
            folder.setExpanded(true);
            view.onFolderAdded(folder);
        }
    }


}
