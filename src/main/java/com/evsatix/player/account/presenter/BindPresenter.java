/*
 * Presenter that pairs a ChangeAvatarView with an IBindModel and declares no methods, so all of
 * its behaviour comes from BasePresenterImpl. Dagger supplies its BindModel.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import com.evsatix.player.account.model.IBindModel;
import com.evsatix.player.account.model.impl.BindModel;
import com.evsatix.player.account.presenter.IBindPresenter;
import com.evsatix.player.account.view2.NoticeView;
import com.evsatix.player.account.views.ChangeAvatarView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;

public class BindPresenter extends BasePresenterImpl<ChangeAvatarView, IBindModel> implements IBindPresenter, NoticeView {

    @Inject
    public BindPresenter(BindModel model) {
        super(model);
    }
}
