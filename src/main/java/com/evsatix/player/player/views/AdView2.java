/*
 * Callback through which a view receives an ad bean to display.
 */
package com.evsatix.player.player.views;

import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.bean.AdBean;

public interface AdView2 extends BaseView {

    void showAd(AdBean adBean);

}
