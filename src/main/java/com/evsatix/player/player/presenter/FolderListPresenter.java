/*
 * Changes the flags on lists of PlayFolder and hands the results to a PlayFolderUpdateView. Each
 * list method wraps one of the static helpers in an OnSubscribe, runs it on the
 * BackgroundExecutor, and delivers the list on the Android main thread to a Subscriber that reads
 * this presenter's view field. The helpers change the caller's PlayFolder objects in place and
 * emit that same list once before completing, so the caller's objects change too. A null list
 * returns early: nothing is subscribed and the view gets no callback.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.FolderEditModel;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FolderModelImpl;
import com.evsatix.player.player.view.FolderPickView;
import com.evsatix.player.player.views.PlayFolderUpdateView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FolderListPresenter extends BasePresenter2<PlayFolderUpdateView, FolderEditModel> implements FolderPickView {


    /**
     * The injected FolderModelImpl is passed to the base presenter as its model.
     */
    @Inject
    public FolderListPresenter(FolderModelImpl model) {
        super(model);
    }


    @Override
    public void showFoldersWithState(boolean flag, List<PlayFolder> foldersWithPath) {
        if (foldersWithPath != null) {
            // The flag is captured together with the list. The flag-setting loop therefore runs
            // off the main thread, and only the delivery to FolderSelectSubscriber runs on it.
            Observable.create(FolderFlagOnSubscribe.create(foldersWithPath, flag))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderSelectSubscriber(this));
        }
    }

    /**
     * Sets only the expanded flag, to z, on every folder and leaves the selected flag unchanged.
     * For example, z=true on three folders leaves all three expanded with their selection as
     * before. It then emits the list once and completes.
     */
    static void applyCheckedState(List list, boolean z, Subscriber subscriber) {
        for (PlayFolder f : (List<PlayFolder>) list) {
            f.setExpanded(z);
        }
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    @Override
    public void showFolders(List<PlayFolder> folderList) {
        if (folderList != null) {
            Observable.create(DeselectFoldersOnSubscribe.create(folderList))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderDisplaySubscriber(this));
        }
    }

    /**
     * Sets both expanded and selected to FALSE on every folder. An empty list still emits once, so
     * the subscriber shows an empty list rather than nothing.
     */
    static void deselectAll(List list, Subscriber subscriber) {
        for (PlayFolder f : (List<PlayFolder>) list) {
            f.setExpanded(Boolean.FALSE);
            f.setSelected(Boolean.FALSE);
        }
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    /**
     * Runs through selectAll, so every folder ends up selected and expanded. The result goes to a
     * FolderMarkSubscriber on the main thread.
     */
    @Override
    public void hideFolders(List<PlayFolder> folderList) {
        if (folderList != null) {
            Observable.create(SelectFoldersOnSubscribe.create(folderList))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderMarkSubscriber(this));
        }
    }

    /**
     * Counterpart of deselectAll. It sets both flags to TRUE on each folder, then emits the same
     * list once and completes.
     */
    static void selectAll(List list, Subscriber subscriber) {
        for (PlayFolder f : (List<PlayFolder>) list) {
            f.setSelected(Boolean.TRUE);
            f.setExpanded(Boolean.TRUE);
        }
        subscriber.onNext(list);
        subscriber.onCompleted();
    }

    @Override
    public void showFolder(PlayFolder folder) {
        // Unlike the list methods, this runs at once on the caller's thread. It expands the single
        // folder and reports it through onFolderUpdated; a null folder is ignored.
        if (folder != null) {
            folder.setExpanded(Boolean.TRUE);
            view.onFolderUpdated(folder);
        }
    }
}
