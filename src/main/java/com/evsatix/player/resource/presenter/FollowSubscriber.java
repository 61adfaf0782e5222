/*
 * Receives the server Result of a follow request started by HotUserPresenter.followUser and
 * reports it to that presenter's view. A code of "1000" broadcasts a "followed" event on RxBus,
 * which HotUserPresenter itself receives in order to update the view. Any other code, or a stream
 * error, shows an error message instead. When the view is non-null, every one of these outcomes
 * hides the loading indicator.
 */
package com.evsatix.player.resource.presenter;

import com.hwangjr.rxbus.RxBus;
import com.evsatix.player.bean.EventFollowed;
import com.evsatix.player.bean.Result;
import com.evsatix.player.utils.ErrorCodeConfig;

import rx.Subscriber;

class FollowSubscriber extends Subscriber {

    final HotUserPresenter presenter;
    /**
     * followedId and followType are kept so they can be put into the EventFollowed event.
     */
    final String followedId;
    final int followType;

    FollowSubscriber(HotUserPresenter presenter,String followedId,int followType){
        this.presenter = presenter;
        this.followedId = followedId;
        this.followType = followType;
    }

    @Override
    public void onNext(Object object) {
        Result result = (Result) object;
        handleFollowResult(result);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if(null != presenter.view){
            presenter.view.showError(ErrorCodeConfig.getErrorMessage(1111));

            presenter.view.hideLoading();
        }
    }

    public void handleFollowResult(Result result){
        if (result.getCode().equals(String.valueOf(1000))) {

            if(null != presenter.view){
                // The event is posted only while the view is non-null, so a follow that finishes
                // after the view is cleared sends no event.
                RxBus.get().post("followed",new EventFollowed(followedId,followType));

                presenter.view.hideLoading();
            }
        }else {


           if(null != presenter.view){
               // The server's code string is parsed as an int to look up its message.
               presenter.view.showError(ErrorCodeConfig.getErrorMessage(Integer.parseInt(result.getCode())));
               presenter.view.hideLoading();
           }

        }
    }
}
