/*
 * Presenter contract with two calls on a phone number and area code, the second also taking area
 * name, password and code.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface ShareView extends BasePresenter {

    void showShare(String phoneNum, String areaCode, int type);

    void showShareDetail(String phoneNum, String areaCode, String areaName, String password, String code);
}
