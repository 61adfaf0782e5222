/*
 * Final stage of AccountRepository.saveAccount. It forwards the saved account to
 * callback.onAccountLoaded on the main thread, and reports errors as code 1111 with the
 * Throwable's text. Both are skipped when callback is null.
 */
package zed.accountlib.com.account.repository;

import rx.Subscriber;

import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;

/** Subscriber for notifying account save result. */
class AccountSubscriber extends Subscriber<AccountBean> {

    final AccountRepository repository;
    final AccountCallback callback;

    AccountSubscriber(AccountRepository repository, AccountCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(AccountBean account) {
        notifyAccount(account);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            callback.onError(1111, e.toString());
        }
    }

    /**
     * Also reached from the repository path of AccountNetworkSubscriber, so a network fetch for a
     * uid other than AccountManager's ends here.
     */
    public void notifyAccount(AccountBean account) {
        if (callback != null) {
            callback.onAccountLoaded(account);
        }
    }
}
