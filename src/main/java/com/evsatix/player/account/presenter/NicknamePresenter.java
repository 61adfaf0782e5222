/*
 * Presenter for a ProfileView backed by an INicknameModel. It adds nothing beyond
 * BasePresenterImpl and gets its NicknameModel through the injected constructor.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import com.evsatix.player.account.model.INicknameModel;
import com.evsatix.player.account.model.impl.NicknameModel;
import com.evsatix.player.account.presenter.INicknamePresenter;
import com.evsatix.player.account.views.ProfileView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;

public class NicknamePresenter extends BasePresenterImpl<ProfileView, INicknameModel> implements INicknamePresenter {

    @Inject
    public NicknamePresenter(NicknameModel model) {
        super(model);
    }
}
