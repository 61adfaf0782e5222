/*
 * Handles the lookAccount reply requested by AccountRepository.fetchAccountFromNetwork. When the
 * reply code is 1000, the data is saved through AccountManager if the uid is the one
 * AccountManager currently holds, and otherwise through the repository's local save. Any other
 * code goes to the callback with the server's code and message.
 */
package zed.accountlib.com.account.repository;

import rx.Subscriber;

import zed.accountlib.com.basemvp.BaseNetWorkBean;
import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;
import zed.accountlib.com.login.AccountManager;

/** Subscriber for handling network account response. */
class AccountNetworkSubscriber extends Subscriber<BaseNetWorkBean<AccountBean>> {

    final AccountRepository repository;
    final AccountCallback callback;
    final String uid;

    AccountNetworkSubscriber(AccountRepository repository, AccountCallback callback, String uid) {
        this.repository = repository;
        this.callback = callback;
        this.uid = uid;
    }

    @Override
    public void onNext(BaseNetWorkBean<AccountBean> accountBean) {
        handleAccountResponse(accountBean);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        callback.onError(1111, e.toString());
    }

    public void handleAccountResponse(BaseNetWorkBean<AccountBean> accountBean) {
        if (accountBean.getCode() == 1000) {
            AccountBean account = accountBean.getData();
            // Save current logged user person info into local
            if (uid.equals(AccountManager.getInstance().getUid())) {
                AccountManager.getInstance().saveAccount(account, callback);
            } else {
                repository.saveAccount(AccountManager.getInstance().getContext(), account, callback);
            }
        } else {
            callback.onError(accountBean.getCode(), accountBean.getMsg());
        }
    }
}
