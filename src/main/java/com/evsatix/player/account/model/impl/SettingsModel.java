/*
 * ISettingsModel on top of BaseModel with no added members; Dagger builds it through the @Inject
 * constructor.
 */
package com.evsatix.player.account.model.impl;

import com.evsatix.player.account.model.ISettingsModel;
import com.evsatix.player.base.mvp.model.BaseModel;

import javax.inject.Inject;

public class SettingsModel extends BaseModel implements ISettingsModel {

    @Inject
    public SettingsModel() {
    }
}
