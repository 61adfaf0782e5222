/*
 * Handles the reply to UpdatePresenter.fetchDownloadUrl and passes the outcome to the presenter's
 * view. Success shows the icon URL through showError, failure shows the message through
 * showWarning, and finishing does nothing.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.base.ResultSubscriber;
import com.google.gson.JsonElement;

import zed.accountlib.com.basemvp.BaseNetWorkBean;

class IconSaveSubscriber extends ResultSubscriber<BaseNetWorkBean<JsonElement>> {
    final UpdatePresenter presenter;
    final String iconUrl;

    IconSaveSubscriber(UpdatePresenter presenter, String iconUrl) {
        this.presenter = presenter;
        this.iconUrl = iconUrl;
    }

    @Override
    protected void onSuccess(BaseNetWorkBean<JsonElement> bean) {
        // Reports the iconUrl given at construction rather than anything read from the response
        // bean; presenter.view must still be attached.
        presenter.view.showError(iconUrl);
    }

    @Override
    protected void onFinished() {
    }

    @Override
    protected void onFailure(String message) {
        presenter.view.showWarning(message);
    }
}
