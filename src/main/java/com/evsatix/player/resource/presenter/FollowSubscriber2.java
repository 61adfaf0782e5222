/*
 * Reports the reply to a follow request, made for a user space presenter, to that presenter's
 * view. onNext casts each item to Result and hands it to handleFollowResult. When the code is
 * "1000", that method posts an EventFollowed on the RxBus "followed" tag and tells the view which
 * id and type were followed. Any other code, and any stream error, becomes a message from
 * ErrorCodeConfig.
 */
package com.evsatix.player.resource.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventFollowed;
import com.evsatix.player.bean.Result;
import com.evsatix.player.resource.views.UserSpaceView;
import com.evsatix.player.utils.ErrorCodeConfig;

import rx.Subscriber;

class FollowSubscriber2 extends Subscriber{

    /**
     * The id and type are captured at construction, so both the bus event and the view call can
     * name what was followed.
     */
    final String followedId;
    final int followType;
    final UserSpacePresenter presenter;
    FollowSubscriber2(UserSpacePresenter p,String id,int type) {
            this.followType=type;
            this.followedId=id;
            this.presenter=p;
    }

    @Override
    public void onNext(Object o) {
        handleFollowResult((Result)o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (this.presenter.view != null) {
            ((UserSpaceView)this.presenter.view).showMessage(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    public void handleFollowResult(Result result) {
        // The code is compared as a string, and in the else branch it is parsed with
        // Integer.parseInt, so a non-numeric code throws NumberFormatException there.
        if (result.getCode().equals(String.valueOf(1000))) {
            if (this.presenter.view != null) {
                // The bus post sits inside the view check, so no event is sent when the presenter
                // has no view.
                RxBus.get().post("followed", new EventFollowed(followedId, followType));
                ((UserSpaceView)this.presenter.view).showMessageWithCode(followedId, followType);
            }
        } else if (this.presenter.view != null) {
            ((UserSpaceView)this.presenter.view).showMessage(ErrorCodeConfig.getErrorMessage(Integer.parseInt(((Result)result).getCode())));
        }
    }
}
