/*
 * BaseModel subclass implementing IBindModel with no added members, which Dagger constructs.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.IBindModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class BindModel extends BaseModel implements IBindModel {

    @Inject
    public BindModel() {
    }
}
