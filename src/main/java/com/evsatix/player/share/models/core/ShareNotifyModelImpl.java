/*
 * Defines a notify model with no behaviour of its own; its @Inject constructor lets a javax.inject
 * container build it.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareNotifyModel;

import javax.inject.Inject;

public class ShareNotifyModelImpl extends BaseModel implements ShareNotifyModel {

    @Inject
    public ShareNotifyModelImpl() {
        super();
    }
}
