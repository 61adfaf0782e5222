/*
 * INicknameModel on top of BaseModel, with no members of its own and an @Inject constructor for
 * Dagger.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.INicknameModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class NicknameModel extends BaseModel implements INicknameModel {

    @Inject
    public NicknameModel() {
    }
}
