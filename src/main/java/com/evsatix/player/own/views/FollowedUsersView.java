/*
 * Screen contract for a followed-users list with loading and message feedback; showUsers passes
 * one batch of users together with an isMore flag.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.FolloweredUsersBean;

import java.util.List;

public interface FollowedUsersView extends BaseView {
    void showLoading();
    void hideLoading();
    void showMessage(String message);
    void showUsers(List<FolloweredUsersBean> users, boolean isMore);
}
