/*
 * flatMap function used by the activity-taking UserSpacePresenter.loadUserFiles. Each Result
 * becomes an Observable of UserSpaceResultBean, whose emission UserSpaceOnSubscribe builds when
 * that inner Observable is subscribed.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.Result;
import com.evsatix.player.bean.UserSpaceResultBean;

import rx.Observable;
import rx.functions.Func1;

class UserSpaceResultMapper implements Func1 {

    final UserSpacePresenter presenter;

    UserSpaceResultMapper(UserSpacePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public Object call(Object result) {

        // The cast assumes the upstream emits Result, as CloudApi.getFileList does in
        // loadCategory.
        Result userSpaceResult = (Result) result;

        return mapUserSpaceResult(userSpaceResult);
    }

    public Observable<UserSpaceResultBean> mapUserSpaceResult(Result userResult){

        return Observable.create(new UserSpaceOnSubscribe(this, userResult));
    }
}
