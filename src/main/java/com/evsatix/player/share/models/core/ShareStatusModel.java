/*
 * Injectable ShareDirectoryModel implementation that adds no members beyond BaseModel.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareDirectoryModel;

import javax.inject.Inject;

public class ShareStatusModel extends BaseModel implements ShareDirectoryModel {
    @Inject public ShareStatusModel() {
    }
}
