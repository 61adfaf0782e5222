/*
 * Handles the user-info Result requested by UserSpacePresenter.loadUserInfo; it works like
 * UserSpaceInfoSubscriber but holds no activity reference. A code of "1000" shows the parsed
 * UserSpaceInfoBean and, when loadFiles is set, requests page 1 through loadUserFiles(userId, 1).
 * Any other code or a stream error shows a message.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.UserSpaceInfoBean;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.json.JsonUtils;

import rx.Subscriber;

class UserSpaceInfoSubscriberTwo extends Subscriber {

    final UserSpacePresenter presenter;

    /**
     * Must be non-null, because it is unboxed in the if below.
     */
    final Boolean loadFiles;
    final String userId;

    UserSpaceInfoSubscriberTwo(UserSpacePresenter presenter,Boolean loadFiles,String userId){
        this.presenter = presenter;
        this.loadFiles = loadFiles;
        this.userId = userId;
    }

    @Override
    public void onNext(Object result) {
        Result userInfoResult = (Result) result;
        handleUserInfoResult(userInfoResult);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(null != presenter.view){
            presenter.view.showMessage(ErrorCodeConfig.getErrorMessage(1111));
        }
    }

    public void handleUserInfoResult(Result userInfoResult){
        if (userInfoResult.getCode().equals(String.valueOf(1000))) {

            if(null != presenter.view){
                presenter.view.showUserInfo(JsonUtils.fromJson(userInfoResult.getData(), UserSpaceInfoBean.class));
            }

            if(loadFiles){
                // This overload maps results with UserSpaceResultMapper2 and delivers them to
                // UserSpaceSubscriber. It is called whether or not a view is present.
                presenter.loadUserFiles(userId,1);
            }

        }else {

            if(null != presenter.view){
                // The server's code string is parsed as an int to pick the message.
                presenter.view.showMessage(ErrorCodeConfig.getErrorMessage(Integer.parseInt(userInfoResult.getCode())));
            }

        }
    }
}
