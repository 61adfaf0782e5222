/*
 * Presenter that answers three view callbacks. onRefresh hands a LoginCallback to the model's
 * fetchValue. onStopRefresh loads a value on the shared background executor. onRetry first runs
 * checkReady and then chains into the same load. Both loads finish in a VoidSubscriber on the main
 * thread.
 */
package com.evsatix.player.own.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.own.models.ValueModel;
import com.evsatix.player.own.models.impl.UserInfoModel;
import com.evsatix.player.own.contract.RefreshView;
import com.evsatix.player.own.views.EmptyStateView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivacyPresenter extends BasePresenter2<EmptyStateView, ValueModel> implements RefreshView{

    @Inject
    public PrivacyPresenter(UserInfoModel model) {
        super(model);
    }

    @Override
    public void onRefresh() {
        model.fetchValue(new LoginCallback(this));
    }

    @Override
    public void onStopRefresh() {
        model.loadValue().subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new VoidSubscriber(this));
    }

    @Override
    public void onRetry() {
        // flatMap starts one loadValue for each item checkReady emits, so if checkReady emits
        // nothing, no load happens. Both steps run on the background executor.
        model.checkReady().flatMap(o -> queryPrivacy((Boolean) o)).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new VoidSubscriber(this));
    }

    /**
     * The Boolean is not read, so true and false lead to the same load.
     */
    private Observable queryPrivacy(Boolean login) {
        return model.loadValue();
    }
}
