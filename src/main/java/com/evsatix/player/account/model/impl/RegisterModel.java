/*
 * IRegisterModel implementation on BaseModel with no members of its own, created by Dagger through
 * @Inject.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IRegisterModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class RegisterModel extends BaseModel implements IRegisterModel {

    @Inject
    public RegisterModel() {
    }
}
