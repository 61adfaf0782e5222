/*
 * Password model on BaseModel with nothing of its own; Dagger builds it through the @Inject
 * constructor.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IPasswordModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class PasswordModel extends BaseModel implements IPasswordModel {

    @Inject
    public PasswordModel() {
    }
}
