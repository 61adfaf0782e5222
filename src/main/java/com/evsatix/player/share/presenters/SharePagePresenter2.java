/*
 * Presenter with no methods of its own. It hands a ShareSettingsModelImpl to BasePresenter2, which
 * is typed for a ShareEmptyView and a ShareSettingsModel, and implements EmptyShareContract.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.contract.EmptyShareContract;
import com.evsatix.player.share.models.ShareSettingsModel;
import com.evsatix.player.share.models.core.ShareSettingsModelImpl;
import com.evsatix.player.share.views.ShareEmptyView;

import javax.inject.Inject;

public class SharePagePresenter2 extends BasePresenter2<ShareEmptyView, ShareSettingsModel> implements EmptyShareContract {
	@Inject
	public SharePagePresenter2(ShareSettingsModelImpl model) {
		super(model);
	}
}
