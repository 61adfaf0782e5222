/*
 * Contract for a screen that is handed a list of area code beans to display.
 */
package com.evsatix.player.account.views;

import java.util.List;

import com.evsatix.player.base.view.BaseView;

import zed.accountlib.com.bean.AreaCodeBean;

public interface AreaCodeView extends BaseView {
    void showAreaCodes(List<AreaCodeBean> areaCodeBeanList);
}
