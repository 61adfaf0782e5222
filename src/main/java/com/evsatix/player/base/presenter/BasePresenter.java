/*
 * Presenter lifecycle: a view is attached, then detached when it goes away.
 */
package com.evsatix.player.base.presenter;

import com.evsatix.player.base.view.BaseView;

public interface BasePresenter {
    void attachView(BaseView view);

    void detachView();
}
