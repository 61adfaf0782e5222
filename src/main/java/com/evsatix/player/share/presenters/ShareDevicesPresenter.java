/*
 * Presenter with no behaviour of its own. It passes a ShareStatusModel up to BasePresenter2, which
 * is typed for a ShareSimpleView and a ShareDirectoryModel, and implements BaseShareContract.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.contract.BaseShareContract;
import com.evsatix.player.share.models.ShareDirectoryModel;
import com.evsatix.player.share.models.core.ShareStatusModel;
import com.evsatix.player.share.views.ShareSimpleView;

import javax.inject.Inject;

public class ShareDevicesPresenter extends BasePresenter2<ShareSimpleView, ShareDirectoryModel> implements BaseShareContract {
	@Inject
	public ShareDevicesPresenter(ShareStatusModel model) {
		super(model);
	}
}
