/*
 * Applies the same follow-result handling for HotVideoPresenter, ending every outcome with
 * view.hideLoading. On a "1000" code it posts EventFollowed under the "followed" tag.
 * HotVideoPresenter listens on that tag once attachView has registered it on RxBus, so a success
 * comes back into view.showErrorCode.
 */
package com.evsatix.player.player.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventFollowed;
import com.evsatix.player.bean.Result;

import rx.Subscriber;

class FollowResultSubscriber2 extends Subscriber<Result> {
    final HotVideoPresenter presenter;
    final String userId;
    final int followStatus;

    FollowResultSubscriber2(HotVideoPresenter presenter, String userId, int followStatus) {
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
            presenter.view.hideLoading();
    }

    @Override
    public void onNext(Result result) {
        onFollowResult(result);
    }

    public void onFollowResult(Result result) {
        // The code is compared as a string, so a result code of "1000" matches but "01000" does
        // not.
        if (result.getCode().equals(String.valueOf(1000))) {
            if (presenter.view != null) {
                RxBus.get().post("followed", new EventFollowed(userId,followStatus));

                presenter.view.hideLoading();
            }

        } else {
            if (presenter.view != null) {
                presenter.view.hideLoading();
            }
        }
    }
}
