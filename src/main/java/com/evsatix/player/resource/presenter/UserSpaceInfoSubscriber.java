/*
 * Handles the user-info Result requested by UserSpacePresenter.loadUserSpace. A code of "1000"
 * shows the parsed UserSpaceInfoBean and, when loadFiles is set, starts page 1 of the user's files
 * through the activity-taking loadUserFiles. Any other code shows that code's message. A stream
 * error is printed and shows the message for code 1111.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.UserSpaceInfoBean;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.json.JsonUtils;

import java.lang.ref.WeakReference;

import rx.Subscriber;

class UserSpaceInfoSubscriber extends Subscriber {

    final UserSpacePresenter presenter;
    /**
     * Held only so it can be passed on to loadUserFiles.
     */
    final WeakReference activity;
    final Boolean loadFiles;
    final String userId;

    UserSpaceInfoSubscriber(UserSpacePresenter presenter,Boolean loadFiles,WeakReference activity,String userId){
        this.presenter = presenter;
        this.loadFiles = loadFiles;
        this.activity = activity;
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
                // The Result's data is a JSON string, which is bound to UserSpaceInfoBean.
                presenter.view.showUserInfo(JsonUtils.fromJson(userInfoResult.getData(), UserSpaceInfoBean.class));
            }

            // This check sits outside the view check, so the file request is issued even when the
            // view is null. loadFiles must be non-null because the if unboxes it. The follow-up
            // always asks for page 1, whatever page the info was loaded with.
            if(loadFiles){
                presenter.loadUserFiles(activity,userId,1);
            }

        }else {

            if(null != presenter.view){
                // The server's code string is parsed as an int to pick the message.
                presenter.view.showMessage(ErrorCodeConfig.getErrorMessage(Integer.parseInt(userInfoResult.getCode())));
            }

        }
    }
}
