/*
 * Injectable ShareSessionModel implementation that adds no members beyond BaseModel.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareSessionModel;

import javax.inject.Inject;

public class ShareTransferModel extends BaseModel implements ShareSessionModel {
  @Inject public ShareTransferModel() {
  }
}
