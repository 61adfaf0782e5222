/*
 * Drives the avatar change in two calls. installPackage processes an image file through
 * FileProcessor, with IconUploadCallback reporting back to the view. fetchDownloadUrl sends an
 * icon URL through VerifyCodeRepository on an IO thread, and IconSaveSubscriber handles the reply
 * on the main thread. Both callback classes reach the view through this presenter's view field.
 */
package com.evsatix.player.account.presenter;

import java.io.File;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.account.repository.VerifyCodeRepository;

import com.evsatix.player.account.model.IAvatarUploadModel;
import com.evsatix.player.account.model.impl.AvatarUploadModel;
import com.evsatix.player.account.view2.UpdateView;
import com.evsatix.player.account.views.AccountView;
import com.evsatix.player.base.presenter.impl.BasePresenterImpl;
import com.evsatix.player.process.FileProcessor;

/**
 * Changes the signed-in user's avatar: uploads the cropped image, then saves its address to the account.
 */
public class UpdatePresenter extends BasePresenterImpl<AccountView, IAvatarUploadModel> implements UpdateView {

    @Inject
    public UpdatePresenter(AvatarUploadModel model) {
        super(model);
    }

    @Override
    public void installPackage(String filePath) {
        // view.onLogout() is called before processing starts; view has no null check here, so it
        // must be attached.
        view.onLogout();
        // A new FileProcessor is created on each call, and the callback receives this presenter so
        // it can report to the current view.
        new FileProcessor().process(new File(filePath), new IconUploadCallback(this));
    }

    @Override
    public void fetchDownloadUrl(String iconUrl) {
        // Only the fourth argument is filled; the first three are passed as null, and iconUrl is
        // also kept in the subscriber for the success message.
        VerifyCodeRepository.createClientBuilder().sendVerificationCode(null, null, null, iconUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IconSaveSubscriber(this, iconUrl));
    }
}
