/*
 * Presenter contract that updates a contact number and stores a named boolean flag.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface ContactView extends BasePresenter {

    void updateContact(String areaCode, String phone);

    void putBoolean(String name, String key, boolean value);
}
