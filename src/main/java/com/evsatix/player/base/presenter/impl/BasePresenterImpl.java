/*
 * Subclass of BasePresenter adding nothing but the model-taking constructor.
 */
package com.evsatix.player.base.presenter.impl;

public abstract class BasePresenterImpl<V, M> extends BasePresenter<V, M> {

    public BasePresenterImpl(M model) {
        super(model);
    }
}
