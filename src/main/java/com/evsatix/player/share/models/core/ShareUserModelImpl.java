/*
 * Defines a user model with no behaviour of its own; its @Inject constructor lets a javax.inject
 * container build it.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareUserModel;

import javax.inject.Inject;

public class ShareUserModelImpl extends BaseModel implements ShareUserModel {

    @Inject
    public ShareUserModelImpl() {
        super();
    }
}
