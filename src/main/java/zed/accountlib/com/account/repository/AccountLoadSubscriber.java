/*
 * Second stage of loadAccount. It takes the result of the local lookup and passes it to the
 * callback. When nothing was stored, it falls back to a network fetch with the same uid and
 * callback.
 */
package zed.accountlib.com.account.repository;

import rx.Subscriber;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;

/** Subscriber for handling account load from local result. */
class AccountLoadSubscriber extends Subscriber<AccountBean> {

    final AccountRepository repository;
    final AccountCallback callback;
    final String uid;

    AccountLoadSubscriber(AccountRepository repository, AccountCallback callback, String uid) {
        this.repository = repository;
        this.callback = callback;
        this.uid = uid;
    }

    @Override
    public void onNext(AccountBean account) {
        onAccountLoaded(account);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Unlike AccountSubscriber, this does not null-check the callback; loadAccount marks that
        // parameter @NonNull.
        callback.onError(1111, e.toString());
    }

    public void onAccountLoaded(AccountBean account) {
        // A null account means queryAccount found no row for uid.
        if (account == null) {
            repository.fetchAccountFromNetwork(uid, callback);
            return;
        }

        callback.onAccountLoaded(account);
    }
}
