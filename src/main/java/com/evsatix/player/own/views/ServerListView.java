/*
 * Presenter contract for a server list: show the servers, show an empty state, hide the list, or
 * show error text.
 */
package com.evsatix.player.own.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.ServerInfoBean;

import java.util.List;

public interface ServerListView extends BaseView {
    void hideServers();
    void showEmpty();
    void showServers(List<ServerInfoBean> mList);
    void showError(String tip);
}
