/*
 * Callback through which a presenter hands a list of web navigation entries to the screen that
 * shows them.
 */
package com.evsatix.player.resource.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.WebNavigationBean;

import java.util.List;

public interface WebNavigationView extends BaseView {
    void showNavigation(List<WebNavigationBean> webNavigationBeanList);
}
