/*
 * Presenter that joins a bind model to a RegisterView-typed view, and it also declares HomeView.
 * Its only code passes the injected model to the base class.
 */
package com.evsatix.player.account.presenter;

import javax.inject.Inject;

import com.evsatix.player.account.model.IBindModel;
import com.evsatix.player.account.model.impl.BindModel;
import com.evsatix.player.account.presenter.IBindPresenter;
import com.evsatix.player.account.view2.HomeView;
import com.evsatix.player.account.views.RegisterView;
import com.evsatix.player.base.presenter.impl.BasePresenter2;

public class BindPresenter2 extends BasePresenter2<RegisterView, IBindModel> implements IBindPresenter, HomeView {

    /**
     * Dagger can build this through BindPresenterFactory2 because the constructor is marked for
     * injection.
     */
    @Inject
    public BindPresenter2(BindModel model) {
        super(model);
    }

}
