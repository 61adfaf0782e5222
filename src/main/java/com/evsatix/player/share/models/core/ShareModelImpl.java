/*
 * Injectable share transfer model that adds no state or behaviour beyond what BaseModel supplies.
 */
package com.evsatix.player.share.models.core;

import javax.inject.Inject;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareTransferModel;

public class ShareModelImpl extends BaseModel implements ShareTransferModel {

    @Inject
    public ShareModelImpl() {

    }
}
