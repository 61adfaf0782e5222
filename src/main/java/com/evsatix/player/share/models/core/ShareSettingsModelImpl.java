/*
 * Injectable ShareSettingsModel implementation that declares no members of its own beyond
 * BaseModel.
 */
package com.evsatix.player.share.models.core;

import com.evsatix.player.base.mvp.model.BaseModel;
import com.evsatix.player.share.models.ShareSettingsModel;

import javax.inject.Inject;

public class ShareSettingsModelImpl extends BaseModel implements ShareSettingsModel {
  @Inject public ShareSettingsModelImpl() {
  }
}
