/*
 * Handles the row id returned when a folder is saved and refreshes the folder list. A positive id
 * triggers a synchronous re-query through the presenter's model for the stored folderId. The fresh
 * list is then shown and a "create_sucess" event is posted on RxBus. Any other id shows the empty
 * state.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventMoveCreatePlayFolder;
import com.evsatix.player.player.models.db.entity.PlayFolder;

import java.util.List;

import rx.Subscriber;

class CreateFolderSubscriber extends Subscriber<Long> {

    final PlayFolderPresenter presenter;
    final int folderId;

    CreateFolderSubscriber(PlayFolderPresenter presenter,int folderId) {
        this.presenter = presenter;
        this.folderId=folderId;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Long id) {
        onFolderCreated(id);
    }

    public void onFolderCreated(Long mResult){
        // For example, an id of 7 re-queries and redraws the list, while 0 or -1 goes straight to
        // showEmpty.
        if (mResult>0){
            try {
                //create folder success
               List<PlayFolder> list=presenter.model.queryFoldersSync(folderId);
                // A null list leaves the view as it was, and an exception from the query or the
                // view is caught and printed rather than reaching onError.
                if(list!=null){
                    presenter.view.hideLoading();
                    presenter.view.showFolders(list);
                    RxBus.get().post("create_sucess", new EventMoveCreatePlayFolder(true));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            presenter.view.showEmpty();
        }
    }
}
