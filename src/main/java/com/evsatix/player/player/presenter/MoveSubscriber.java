/*
 * Receives the outcome of a folder move for PlayFolderPresenter. On each emitted value it posts
 * two RxBus events and then finishes the presenter's view: a move-out event with the target folder
 * and position, and a move event. Completion and errors are only logged, so after an error no
 * event is posted and the view stays open.
 */
package com.evsatix.player.player.presenter;

import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventDetailListMoveOutSuccess;
import com.evsatix.player.bean.EventMove;

import rx.Subscriber;

class MoveSubscriber extends Subscriber {
    final String targetFolder;
    final int position;
    final PlayFolderPresenter presenter;

    MoveSubscriber(PlayFolderPresenter presenter, String targetFolder, int position) {
        this.presenter = presenter;
        this.targetFolder = targetFolder;
        this.position = position;
    }

    @Override
    public void onNext(Object result) {

        // The emission is cast to Boolean, so the source must emit Boolean values.
        postMoveResult((Boolean) result);

    }

    @Override
    public void onCompleted() {
        Log.e("aaas", "");


    }

    @Override
    public void onError(Throwable e) {

        Log.e("aaas", e.toString());
    }

    public void postMoveResult(Boolean result) {
        // Both events carry true whatever result holds, and listeners must subscribe under these
        // exact tag strings. Finishing the view comes last, after both events are posted.
        RxBus.get().post("detail_listmove_out_success", new EventDetailListMoveOutSuccess(true, targetFolder, position));
        RxBus.get().post("move_success", new EventMove(true));
        presenter.view.finish();
    }
}
