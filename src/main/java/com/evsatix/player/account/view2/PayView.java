/*
 * Presenter contract with two calls on phone and area code, one adding a phone code and password,
 * the other an int type.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface PayView extends BasePresenter {

    void showOrder(String phone, String areaCode, String phoneCode, String password);

    void showPayResult(String phoneNum, String areaCode, int type);
}
