/*
 * Final subscriber of the activity-taking loadUserFiles chain. A UserSpaceResultBean with
 * isRighted set sends its rows and the requested page to view.showFiles. Otherwise the bean's own
 * error code selects the message shown. A stream error is printed and shows the message for code
 * 1111.
 */
package com.evsatix.player.resource.presenter;

import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceResultBean;
import com.evsatix.player.utils.ErrorCodeConfig;

import java.util.List;

import rx.Subscriber;

class UserSpaceResultSubscriber extends Subscriber {

    final UserSpacePresenter presenter;
    /**
     * Page of the request, forwarded so that showFiles knows which page the rows belong to.
     */
    final int page;

    UserSpaceResultSubscriber(UserSpacePresenter presenter,int page){
        this.presenter = presenter;
        this.page = page;
    }
    @Override
    public void onNext(Object result) {
        UserSpaceResultBean spaceResultBean = (UserSpaceResultBean) result;

        handleUserSpaceResult(spaceResultBean);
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

    public void handleUserSpaceResult(UserSpaceResultBean spaceResultBean){
        if(spaceResultBean.isRighted()){

            if(null != presenter.view){
                List<UserSpaceBean> spaceBeanList = spaceResultBean.getUserSpaceBeens();
                presenter.view.showFiles(spaceBeanList,page);
            }

        }else {

            if(null != presenter.view){
                // The error code comes from the bean as an int, so on this path no string is
                // parsed.
                int erroCode = spaceResultBean.getErrorCode();
                presenter.view.showMessage(ErrorCodeConfig.getErrorMessage(erroCode));
            }

        }
    }
}
