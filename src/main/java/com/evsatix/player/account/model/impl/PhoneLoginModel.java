/*
 * IPhoneLoginModel on top of BaseModel with no added members; Dagger injects it through the
 * constructor.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IPhoneLoginModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class PhoneLoginModel extends BaseModel implements IPhoneLoginModel {

    @Inject
    public PhoneLoginModel() {
    }
}
