/*
 * Presenter with no operations of its own; it only binds a ShareBareView to the ShareModelImpl it
 * receives through constructor injection.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.share.contract.ShareDetailContract;
import com.evsatix.player.share.models.ShareTransferModel;
import com.evsatix.player.share.models.core.ShareModelImpl;
import com.evsatix.player.share.views.ShareBareView;

import javax.inject.Inject;

public class ShareDetailPresenter extends
        com.evsatix.player.base.presenter.impl.BasePresenter2<
        ShareBareView, ShareTransferModel>
        implements ShareDetailContract {

    @Inject
    public ShareDetailPresenter(ShareModelImpl model) {
        super(model);
    }
}
