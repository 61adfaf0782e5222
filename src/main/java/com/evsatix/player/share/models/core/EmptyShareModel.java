/*
 * Injectable ShareTaskModel implementation that adds no members beyond BaseModel.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareTaskModel;

import javax.inject.Inject;

public class EmptyShareModel extends BaseModel implements ShareTaskModel {
    @Inject
    public EmptyShareModel() {
    }
}
