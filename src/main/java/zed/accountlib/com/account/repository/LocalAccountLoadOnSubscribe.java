/*
 * First stage of AccountRepository.loadAccount. It looks up uid in the local table and emits the
 * row, or null when none exists, then completes.
 */
package zed.accountlib.com.account.repository;

import rx.Observable;
import rx.Subscriber;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.login.AccountManager;

/** Observable OnSubscribe for loading account from local database. */
class LocalAccountLoadOnSubscribe implements Observable.OnSubscribe<AccountBean> {

    final AccountRepository repository;
    final String uid;

    LocalAccountLoadOnSubscribe(AccountRepository repository, String uid) {
        this.repository = repository;
        this.uid = uid;
    }

    @Override
    public void call(Subscriber<? super AccountBean> subscriber) {
        loadLocalAccount(subscriber);
    }

    public void loadLocalAccount(Subscriber<? super AccountBean> subscriber) {
        // The Context comes from AccountManager, not from the caller of loadAccount.
        subscriber.onNext(repository.queryAccount(AccountManager.getInstance().getContext(), uid));
        subscriber.onCompleted();
    }
}
