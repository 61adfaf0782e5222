/*
 * Empty PlayerModel implementation that relies wholly on BaseModel, with an @Inject constructor so
 * Dagger can create it.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.PlayerModel;

import javax.inject.Inject;

public class PlayerModelImpl extends BaseModel implements PlayerModel {

    @Inject
    public PlayerModelImpl() {
    }
}
