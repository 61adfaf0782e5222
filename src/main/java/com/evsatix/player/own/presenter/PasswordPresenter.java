/*
 * Presenter with two flows. showSearchResult sends the input to the model's verifyCode and shows
 * or hides the second loading dialog depending on the outcome. clearSearch loads a code on the IO
 * scheduler and lets PasswordCheckSubscriber show it as a warning.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.VerificationModel;
import com.evsatix.player.own.models.impl.PasswordCheckModel;
import com.evsatix.player.own.contract.SearchView;
import com.evsatix.player.own.views.FolderActionView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordPresenter extends BasePresenter2<FolderActionView, VerificationModel> implements SearchView {

    @Inject
    public PasswordPresenter(PasswordCheckModel model) {
        super(model);
    }

    @Override
    public void showSearchResult(String search) {
        // Nothing here sets subscribeOn, so the subscription starts on the calling thread; results
        // arrive on the main thread. Each item is cast to Boolean, so any other type throws
        // ClassCastException.
        model.verifyCode(search).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> onPasswordChecked((Boolean) o), e -> onPasswordError((Throwable) e));
    }

    private void onPasswordChecked(Boolean valid) {
        // A false result leaves the dialog as it is.
        if (valid) {
            view.hideLoadingDialog2();
        }
    }

    private void onPasswordError(Throwable e) {
        // On error, the toast shows the message and the dialog is shown again.
        view.showToast(e.getMessage());
        view.showLoadingDialog2();
    }

    @Override
    public void clearSearch() {
        model.loadCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PasswordCheckSubscriber(this));
    }
}
