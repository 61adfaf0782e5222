/*
 * Adds preference reads and writes to the presenter by forwarding each call to the model as a
 * PreferenceStore, so the model must implement it or every call throws ClassCastException.
 */
package com.evsatix.player.base.presenter.impl;

import com.evsatix.player.base.prefs.PreferenceStore;

public abstract class BasePresenter2<V, M> extends BasePresenter<V, M> {

    public BasePresenter2(M model) {
        super(model);
    }

    /**
     * The given default comes back when the key is absent.
     */
    public boolean getBooleanOrDefault(String name, String key, boolean defaultValue) {
        return ((PreferenceStore) model).getBooleanOrDefault(name, key, defaultValue);
    }

    public int getIntOrDefault(String name, String key, int defaultValue) {
        return ((PreferenceStore) model).getIntOrDefault(name, key, defaultValue);
    }

    public void putBoolean(String name, String key, boolean value) {
        ((PreferenceStore) model).putBoolean(name, key, value);
    }

    public void putInt(String name, String key, int value) {
        ((PreferenceStore) model).putInt(name, key, value);
    }
}
