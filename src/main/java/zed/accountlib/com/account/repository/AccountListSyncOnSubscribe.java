/*
 * Writes a list of accounts into the local table one at a time. Each uid that queryAccount cannot
 * find is inserted and the rest are updated, then the same list is emitted. The work runs inside
 * AccountRepository.lock, which AccountSaveOnSubscribe also takes, so a lookup and the write that
 * follows it cannot interleave with a save holding that lock.
 */
package zed.accountlib.com.account.repository;

import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import zed.accountlib.com.bean.AccountBean;

/** Observable OnSubscribe for synchronizing account list to local database. */
class AccountListSyncOnSubscribe implements Observable.OnSubscribe<List<AccountBean>> {

    final AccountRepository repository;
    final List accountList;
    final Context context;

    AccountListSyncOnSubscribe(AccountRepository repository, List accountList, Context context) {
        this.repository = repository;
        this.accountList = accountList;
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super List<AccountBean>> subscriber) {
        syncAccountList(subscriber);
    }

    public void syncAccountList(Subscriber<? super List<AccountBean>> subscriber) {
        synchronized (AccountRepository.lock) {
            // Example: for a list of three accounts where only the second uid is already stored,
            // this makes two insertAccount calls and one updateAccount call before emitting all
            // three.
            for (int i = 0; i < accountList.size(); i++) {
                AccountBean chatUser = repository.queryAccount(context, ((AccountBean)accountList.get(i)).getUid());
                if (chatUser == null) {
                    // 本地不存在则新增
                    repository.insertAccount(context, (AccountBean)accountList.get(i));
                } else {
                    // 更新机制
                    repository.updateAccount(context, (AccountBean)accountList.get(i));
                }
            }
            ((Subscriber) subscriber).onNext(accountList);
        }
    }
}
