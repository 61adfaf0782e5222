/*
 * Receives the Boolean from the model's state check. True navigates back through the view, false
 * does nothing, and an error only prints its stack trace.
 */
package com.evsatix.player.own.presenter;

import rx.Subscriber;

class PasswordChangeSubscriber extends Subscriber<Boolean> {

    final PasswordChangePresenter presenter;

    PasswordChangeSubscriber(PasswordChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Boolean o) {
        onPasswordSet(o);
    }

    public void onPasswordSet(Boolean set) {
        // Unboxing a null emission here throws NullPointerException.
        if (set) {
            presenter.view.onBack();
        }
    }
}
