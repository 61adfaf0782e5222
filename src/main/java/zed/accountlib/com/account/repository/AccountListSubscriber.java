/*
 * Receives the list emitted by AccountListSyncOnSubscribe on the main thread. It forwards the
 * list, or the error text, to an AccountListCallback. When the callback is null, every event does
 * nothing.
 */
package zed.accountlib.com.account.repository;

import java.util.List;

import rx.Subscriber;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountListCallback;

/** Subscriber for notifying account list sync result. */
class AccountListSubscriber extends Subscriber<List<AccountBean>> {

    final AccountRepository repository;
    final AccountListCallback callback;

    AccountListSubscriber(AccountRepository repository, AccountListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(List<AccountBean> accounts) {
        notifyListResult(accounts);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // Only the Throwable's toString() reaches the callback, so the stack trace is not
            // passed on here.
            callback.onError(e.toString());
        }
    }

    public void notifyListResult(List<AccountBean> accounts) {
        if (callback != null) {
            callback.onAccountsLoaded(accounts);
        }
    }
}
