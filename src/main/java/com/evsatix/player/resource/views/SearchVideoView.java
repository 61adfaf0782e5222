/*
 * Callbacks for a video search screen. A presenter reports errors by code, shows one video's
 * detail or a loading state, and delivers pages of user space items together with their page
 * number. It also ends a pull refresh.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.UserSpaceBean;

import java.util.List;

public interface SearchVideoView extends BaseView {
    void showError(String strCode);
    void showVideoDetail(SearchVideoBean searchVideoBean);
    void showLoading();
    void showUserSpaces(List<UserSpaceBean> spaceBeanList ,int currPage);

    int getVideo();

    void hideRefresh();
}
