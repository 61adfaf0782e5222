/*
 * Defines a client model with no behaviour of its own; its @Inject constructor lets a javax.inject
 * container build it.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareClientModel;

import javax.inject.Inject;

public class ShareClientModelImpl extends BaseModel implements ShareClientModel {

    @Inject
    public ShareClientModelImpl() {
        super();
    }
}
