/*
 * Reacts to the result of a follow request made for SearchPresenter. A result whose code string
 * equals "1000" posts an EventFollowed with the stored userId and followStatus under the
 * "followed" RxBus tag. Every outcome, including an error, ends with view.showEmpty, and nothing
 * touches the view when it is detached.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventFollowed;
import com.evsatix.player.bean.Result;

import rx.Subscriber;

class FollowResultSubscriber extends Subscriber<Result> {
    final SearchPresenter presenter;
    final String userId;
    final int followStatus;

    FollowResultSubscriber(SearchPresenter presenter, String userId, int followStatus) {
        this.presenter = presenter;
        this.userId = userId;
        this.followStatus = followStatus;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null)
            presenter.view.showEmpty();
    }

    @Override
    public void onNext(Result result) {
        onFollowResult(result);
    }

    public void onFollowResult(Result result) {
        if (result.getCode().equals(String.valueOf(1000))) {
            if (presenter.view != null) {
                // The event is posted only while a view is attached, so a detached presenter also
                // suppresses the broadcast.
                RxBus.get().post("followed", new EventFollowed(userId,followStatus));

                presenter.view.showEmpty();
            }

        } else {
            if (presenter.view != null) {
                presenter.view.showEmpty();
            }
        }
    }
}
