/*
 * HistoryModel with no members of its own: it inherits all its behaviour from BaseModel and can be
 * injected through its empty constructor.
 */
package com.evsatix.player.own.models.impl;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.own.models.HistoryModel;

import javax.inject.Inject;

public class EmptyModel extends BaseModel implements HistoryModel {

    @Inject
    public EmptyModel() {
    }

}
