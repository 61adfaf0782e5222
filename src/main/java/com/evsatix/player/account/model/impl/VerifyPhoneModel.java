/*
 * Empty model with nothing beyond BaseModel; its @Inject constructor lets Dagger create it without
 * a module.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IVerifyPhoneModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class VerifyPhoneModel extends BaseModel implements IVerifyPhoneModel {

    @Inject
    public VerifyPhoneModel() {
    }
}
