/*
 * Fetches a result on an IO thread through the model passed to the constructor, then delivers it
 * on the main thread to an AdSubscriber, which decides whether the attached view shows an ad.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.player.models.ResultModel;
import com.evsatix.player.player.models.impl.ResultModelImpl;
import com.evsatix.player.player.views.AdView2;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPresenter extends BasePresenter2<AdView2, ResultModel>{

    @Inject
    ResultModelImpl adModel;

    public AdPresenter(ResultModelImpl model) {
        super(model);
    }

    public void loadAd(){
        // The model field is read here; results arrive on the main thread so the subscriber may
        // touch the view.
        model.fetchResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdSubscriber(this));
    }
}
