/*
 * Binds a ShareTagView to a ShareTaskModel under ShareMarkerContract. The only behavior defined
 * here is handing the injected EmptyShareModel to BasePresenter2 as the model.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.share.models.ShareTaskModel;
import com.evsatix.player.share.models.core.EmptyShareModel;
import com.evsatix.player.share.contract.ShareMarkerContract;
import com.evsatix.player.share.views.ShareTagView;

import javax.inject.Inject;

public class SharePagePresenter extends BasePresenter2<ShareTagView, ShareTaskModel> implements ShareMarkerContract {

  @Inject public SharePagePresenter(EmptyShareModel emptyShareModel) {
    super(emptyShareModel);
  }
}
