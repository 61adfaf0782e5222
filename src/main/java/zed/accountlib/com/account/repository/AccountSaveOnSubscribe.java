/*
 * Saves one account inside AccountRepository.lock. It inserts the account when queryAccount finds
 * no row for its uid and updates it otherwise, then emits the same account object.
 */
package zed.accountlib.com.account.repository;

import android.content.Context;

import rx.Observable;
import rx.Subscriber;

import zed.accountlib.com.bean.AccountBean;

/** Observable OnSubscribe for saving account info to local database. */
class AccountSaveOnSubscribe implements Observable.OnSubscribe<AccountBean> {

    final AccountRepository repository;
    final Context context;
    final AccountBean account;

    AccountSaveOnSubscribe(AccountRepository repository, Context context, AccountBean account) {
        this.repository = repository;
        this.context = context;
        this.account = account;
    }

    @Override
    public void call(Subscriber<? super AccountBean> subscriber) {
        saveAccount(subscriber);
    }

    public void saveAccount(Subscriber<? super AccountBean> subscriber) {
        synchronized (AccountRepository.lock) {
            AccountBean oldUser = repository.queryAccount(context, account.getUid());
            if (oldUser == null) {
                repository.insertAccount(context, account);
            } else {
                repository.updateAccount(context, account);
            }
        }
        // Called after the lock is released, so subscriber work does not run while the lock is
        // held. The emitted value is the same whether or not the write succeeded, and no
        // onCompleted follows.
        subscriber.onNext(account);
    }
}
