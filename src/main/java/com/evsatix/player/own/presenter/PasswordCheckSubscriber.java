/*
 * Shows the string loaded by PasswordPresenter.clearSearch as a warning on the view. On error, the
 * exception's message goes to showToast2 instead.
 */
package com.evsatix.player.own.presenter;

import rx.Subscriber;

class PasswordCheckSubscriber extends Subscriber<String> {

    final PasswordPresenter presenter;

    PasswordCheckSubscriber(PasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null and is passed on as is.
        presenter.view.showToast2(e.getMessage());
    }

    @Override
    public void onNext(String s) {
        showResult(s);
    }

    public void showResult(String search) {
        presenter.view.showWarning(search);
    }
}
