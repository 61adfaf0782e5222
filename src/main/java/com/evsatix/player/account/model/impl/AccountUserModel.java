/*
 * Injectable model with no members beyond those of BaseModel.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class AccountUserModel extends BaseModel {

    @Inject
    public AccountUserModel() {
    }
}
