/*
 * Implements ICodeSendModel on top of BaseModel with no members of its own; Dagger can inject it.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.ICodeSendModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class CodeSendModel extends BaseModel implements ICodeSendModel {

    @Inject
    public CodeSendModel() {
    }
}
