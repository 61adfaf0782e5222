/*
 * Has no behaviour of its own. It only passes a ShareClientModelImpl to BasePresenter2 as the
 * model, typed as ShareClientModel, for a ShareNoopView.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.contract.ShareNoopContract;
import com.evsatix.player.share.models.ShareClientModel;
import com.evsatix.player.share.models.core.ShareClientModelImpl;
import com.evsatix.player.share.views.ShareNoopView;

import javax.inject.Inject;

public class ShareDevicePresenter extends BasePresenter2<ShareNoopView, ShareClientModel> implements
    ShareNoopContract {

  @Inject
  public ShareDevicePresenter(ShareClientModelImpl shareClientModel) {
    super(shareClientModel);
  }
}
