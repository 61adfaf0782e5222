/*
 * Empty FavoriteModel implementation. All behaviour comes from BaseModel, and the @Inject
 * constructor lets Dagger build it.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.FavoriteModel;

import javax.inject.Inject;

public class FavoriteModelImpl extends BaseModel implements FavoriteModel {

    @Inject
    public FavoriteModelImpl() {
    }
}
