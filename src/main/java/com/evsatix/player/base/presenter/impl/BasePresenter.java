/*
 * Holds a presenter's model, passed in at construction, and its view, set between attachView and
 * detachView; Dagger fills signedUrlModel.
 */
package com.evsatix.player.base.presenter.impl;

import com.evsatix.player.base.prefs.PreferenceStore;
import com.evsatix.player.base.view.BaseView;
import com.evsatix.player.own.models.SignedUrlModel;

import javax.inject.Inject;

public abstract class BasePresenter<V, M> implements com.evsatix.player.base.presenter.BasePresenter {
    public V view;
    public M model;
    @Inject
    public SignedUrlModel signedUrlModel;

    public BasePresenter(M model) {
        this.model = model;
    }

    @Override
    public void attachView(BaseView view) {
        // Unchecked cast: a view of the wrong type fails only later, where it is used as V.
        this.view = (V) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public int getConfigInt(String name, String key, int defaultValue) {
        // The model must be a PreferenceStore, or the cast throws ClassCastException.
        return ((PreferenceStore) model).getIntOrDefault(name, key, defaultValue);
    }
}
