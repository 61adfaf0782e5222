/*
 * Passes a title string to the model's checkState on the IO scheduler. The Boolean result returns
 * on the main thread to a PasswordChangeSubscriber, which closes the view when the result is true.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.StateModel;
import com.evsatix.player.own.models.impl.PasswordSaveModel;
import com.evsatix.player.own.contract.TitleView;
import com.evsatix.player.own.views.BackView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordChangePresenter extends BasePresenter2<BackView, StateModel> implements TitleView {

    @Inject
    public PasswordChangePresenter(PasswordSaveModel model) {
        super(model);
    }

    @Override
    public void setTitle(String title) {
        // subscribeOn keeps the model call off the main thread. observeOn brings the result back
        // to the main thread, because the subscriber touches the view.
        model.checkState(title).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PasswordChangeSubscriber(this));
    }
}
