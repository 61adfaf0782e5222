/*
 * Connects an ActionView to a PlayerModel; FollowStateView declares no methods, so only
 * BasePresenter2 behaviour applies.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.contract.FollowStateView;
import com.evsatix.player.own.models.PlayerModel;
import com.evsatix.player.own.models.impl.PlayerModelImpl;
import com.evsatix.player.own.views.ActionView;

import javax.inject.Inject;

public class FollowedPresenter extends BasePresenter2<ActionView, PlayerModel> implements FollowStateView {
    /**
     * Takes the concrete PlayerModelImpl so the injector can build it, and stores it in the base
     * as a PlayerModel.
     */
    @Inject
    public FollowedPresenter(PlayerModelImpl model) {
        super(model);
    }
}
