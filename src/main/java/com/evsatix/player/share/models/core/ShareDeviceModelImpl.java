/*
 * Defines a device model with no behaviour of its own; its @Inject constructor lets a javax.inject
 * container build it.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareDeviceModel;

import javax.inject.Inject;

public class ShareDeviceModelImpl extends BaseModel implements ShareDeviceModel {

    @Inject
    public ShareDeviceModelImpl() {
        super();
    }
}
