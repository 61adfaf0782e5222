/*
 * Presents a device-sharing screen. selectFile asks the injected PasswordSaveModel for a state
 * flag and shows the loading indicator on the main thread when the flag is true. loadFileNames
 * reads a code from a PasswordCheckModel on an IO thread and passes each emitted string to the
 * view's showError. The three repository fields are filled by field injection only after the
 * constructor has passed the ShareDeviceModelImpl to BasePresenter2, so the constructor cannot use
 * them.
 */
package com.evsatix.player.share.presenters;

import com.evsatix.player.base.presenter.impl.BasePresenter2;
import com.evsatix.player.own.models.impl.PasswordCheckModel;
import com.evsatix.player.own.models.impl.PasswordSaveModel;
import com.evsatix.player.share.contract.FileNamesContract;
import com.evsatix.player.share.models.ShareDeviceModel;
import com.evsatix.player.share.models.core.ShareDeviceModelImpl;
import com.evsatix.player.share.views.ShareErrorView;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DevicePresenter extends BasePresenter2<ShareErrorView, ShareDeviceModel> implements
    FileNamesContract {

  @Inject
  PasswordCheckModel localRepository;

  @Inject
  PasswordSaveModel peerRepository;

  @Inject
  PasswordCheckModel remoteRepository;

  @Inject
  public DevicePresenter(ShareDeviceModelImpl model) {
    super(model);
  }

  @Override
  public void selectFile(String name) {
    // checkState is observed on the main thread because onToggle touches the view; no subscribeOn
    // is set, so the subscription itself starts on the calling thread.
    peerRepository.checkState(name)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1() {
          @Override
          public void call(Object o) {
            onToggle((Boolean) o);
          }
        });
  }

  private void onToggle(Boolean toggle) {
    if (toggle) {
      view.showLoading();
    }
  }

  @Override
  public void loadFileNames() {
    remoteRepository.loadCode()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            // Errors are only printed, and the view is not told about them.
            e.printStackTrace();
          }

          @Override public void onNext(Object o) {
            showName((String) o);
          }

          public void showName(String name) {
            view.showError(name);
          }
        });
  }
}
