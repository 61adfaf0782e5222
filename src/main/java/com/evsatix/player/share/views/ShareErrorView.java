/*
 * BaseView contract with two display states: a loading indicator and an error carrying a text
 * description.
 */
package com.evsatix.player.share.views;

import com.evsatix.player.base.view.BaseView;

public interface ShareErrorView extends BaseView {

    /**
     * show loading
     */
    void showLoading();


    /**
     * show error
     */
    void showError(String desc);

}
