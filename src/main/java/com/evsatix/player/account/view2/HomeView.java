/*
 * Presenter contract that reads and writes ints and writes booleans, each addressed by a name and
 * a key.
 */
package com.evsatix.player.account.view2;

import com.evsatix.player.base.presenter.BasePresenter;

public interface HomeView extends BasePresenter {

    int getIntOrDefault(String name, String key, int defaultValue);

    void putInt(String name, String key, int value);

    void putBoolean(String name, String key, boolean value);
}
