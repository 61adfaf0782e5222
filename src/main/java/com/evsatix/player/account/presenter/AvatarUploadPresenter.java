/*
 * Drives two flows for a ModifyPhoneView, and both call view.onBind first. One hands a local image
 * file to FileProcessor, with AvatarUploadCallback taking the outcome. The other sends a request
 * through VerifyCodeRepository, with BindAccountSubscriber taking the outcome; on success that
 * subscriber goes on to fetch the account. Both helpers keep this presenter and reach back into
 * its view.
 */
package com.evsatix.player.account.presenter;

import java.io.File;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.account.repository.VerifyCodeRepository;

import com.evsatix.player.account.model.IAvatarUploadModel;
import com.evsatix.player.account.model.impl.AvatarUploadModel;
import com.evsatix.player.account.presenter.IAvatarUploadPresenter;
import com.evsatix.player.account.views.ModifyPhoneView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.process.FileProcessor;

public class AvatarUploadPresenter extends BasePresenterImpl<ModifyPhoneView, IAvatarUploadModel> implements IAvatarUploadPresenter {

    @Inject
    public AvatarUploadPresenter(AvatarUploadModel model) {
        super(model);
    }

    @Override
    public void showModifyResult(String pathName) {
        view.onBind();
        new FileProcessor().process(new File(pathName), new AvatarUploadCallback(this));
    }

    @Override
    public void showModifyDetail(String account, String areaCode, String phoneNum, String password) {
        view.onBind();
        // The request runs on the shared BackgroundExecutor, and results are observed on the
        // Android main thread so the subscriber can touch views directly.
        VerifyCodeRepository.createClientBuilder().sendVerificationCode(account, areaCode, phoneNum, password)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindAccountSubscriber(this));
    }
}
