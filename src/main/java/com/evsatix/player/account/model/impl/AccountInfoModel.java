package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IAccountInfoModel;
import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.base2.ResultSubscriber;

import javax.inject.Inject;

/**
 * The demo login screen's model: no server call gives a country or a file for these two.
 */
public class AccountInfoModel extends BaseModel implements IAccountInfoModel {

    @Inject
    public AccountInfoModel() {
    }

    @Override
    public void loadCountry(ResultSubscriber callback) {
    }

    @Override
    public void download(ResultSubscriber callback) {
    }
}
