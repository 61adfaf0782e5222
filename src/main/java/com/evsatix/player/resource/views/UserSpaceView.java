/*
 * Callbacks for a user's shared space screen. A presenter delivers file pages tagged with their
 * page number, a chosen video, the owner's profile info, and plain or coded messages. It also ends
 * a pull refresh.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceInfoBean;

import java.util.List;

public interface UserSpaceView extends BaseView {
    /**
     * pageNum tells the implementation which page these items belong to, so it can tell a first
     * page from a later appended one.
     */
    void showFiles(List<UserSpaceBean> UserSpaceBeans, int pageNum);
    void showVideo(SearchVideoBean searchVideoBean);
    void showMessage(String message);
    void showMessageWithCode(String message, int code);
    void showUserInfo(UserSpaceInfoBean infoBean);

    void hideRefresh();

    void getSubtitleConfig();

    int reloadSubtitle();
}
