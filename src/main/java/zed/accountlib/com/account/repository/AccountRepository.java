/*
 * Keeps accounts in the local account_table and fetches them from the server. insertAccount,
 * updateAccount, deleteAccount and queryAccount work synchronously on the calling thread.
 * syncAccounts, saveAccount and loadAccount wrap them in Observables that run on the io scheduler
 * and deliver to a callback on the Android main thread. loadAccount reads locally first; when no
 * row exists, AccountLoadSubscriber calls fetchAccountFromNetwork, and that reply is stored
 * through saveAccount or AccountManager.
 */
package zed.accountlib.com.account.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.api.AccountApi;
import zed.accountlib.com.basemvp.BaseRetrofitFactory;
import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;
import zed.accountlib.com.callback.AccountListCallback;
import zed.accountlib.com.login.AccountDbHelper;

/** Repository for account-related operations including local database and network fetch. */
public class AccountRepository extends BaseRetrofitFactory {

    /**
     * Static, so every AccountRepository instance shares it. AccountListSyncOnSubscribe and
     * AccountSaveOnSubscribe hold it across their query-then-write step, so two of them cannot
     * both see a uid as missing and both insert it.
     */
    static final Object lock = new Object();

    public static AccountRepository createClientBuilder() {
        return new AccountRepository();
    }

    /** Internal: inserts account into local SQLite database. */
    Boolean insertAccount(Context context, AccountBean accountBean) {
        // Every path below closes this database again, including the empty-uid path and the
        // exception path.
        SQLiteDatabase db = AccountDbHelper.getInstance(context).getWritableDatabase(); // 写模式
        Boolean isSave = false;
        try {
            // A null or empty uid writes nothing and returns false, so rows inserted here always
            // carry a non-empty uid.
            if (accountBean.getUid() != null && accountBean.getUid().length() > 0) {
                ContentValues cv = new ContentValues();
                cv.put("uid", accountBean.getUid()); // UID
                // Each optional column is added only when its value is non-null and non-empty. A
                // skipped column is left out of the ContentValues, so the row gets the table's
                // default for it.
                if (accountBean.getBir() != null && accountBean.getBir().length() > 0) {
                    cv.put("bir", accountBean.getBir()); // 出生日期
                }
                if (accountBean.getIconUrl() != null && accountBean.getIconUrl().length() > 0) {
                    cv.put("iconurl", accountBean.getIconUrl()); // 头像路径
                }
                if (accountBean.getNickName() != null && accountBean.getNickName().length() > 0) {
                    cv.put("nickname", accountBean.getNickName()); // 用户昵称
                }
                if (accountBean.getSex() != null && accountBean.getSex().length() > 0) {
                    cv.put("sex", accountBean.getSex()); // 性别
                }
                if (accountBean.getAmount() != null && accountBean.getAmount().length() > 0) {
                    cv.put("amount", accountBean.getAmount()); // 余额
                }
                if (accountBean.getScore() != null && accountBean.getScore().length() > 0) {
                    cv.put("score", accountBean.getScore()); // 积分
                }
                if (accountBean.getLevel() != null && accountBean.getLevel().length() > 0) {
                    cv.put("level", accountBean.getLevel()); // 等级
                }
                if (accountBean.getExp() != null && accountBean.getExp().length() > 0) {
                    cv.put("exp", accountBean.getExp()); // 经验值
                }
                if (accountBean.getLevelexp() != null && accountBean.getLevelexp().length() > 0) {
                    cv.put("levelexp", accountBean.getLevelexp()); // 等级进度
                }
                if (accountBean.getNeedexp() != null && accountBean.getNeedexp().length() > 0) {
                    cv.put("needexp", accountBean.getNeedexp()); // 升级需要经验
                }
                if (accountBean.getAlreadyexp() != null && accountBean.getAlreadyexp().length() > 0) {
                    cv.put("alreadyexp", accountBean.getAlreadyexp()); // 已获取经验
                }
                // True here means insert returned without throwing; the row id that insert returns
                // is not consulted.
                db.insert("account_table", null, cv);
                db.close();
                isSave = true;
            } else {
                db.close();
                isSave = false;
            }
        } catch (Exception e) {
            // Any exception is printed, the database is closed, and false is returned.
            e.printStackTrace();
            db.close();
            isSave = false;
        }
        return isSave;
    }

    /** Internal: updates existing account in local database. */
    Boolean updateAccount(Context context, AccountBean accountBean) {
        SQLiteDatabase db = AccountDbHelper.getInstance(context).getWritableDatabase(); // 写模式
        Boolean isUpdate = false;
        try {
            if (accountBean.getUid() != null && accountBean.getUid().length() > 0) {
                ContentValues cv = new ContentValues();
                // Uses the same non-empty filter as insertAccount, so a null or empty field leaves
                // its stored column unchanged and an update cannot clear a value. Example: a bean
                // with only nickname set changes just the nickname column.
                if (accountBean.getBir() != null && accountBean.getBir().length() > 0) {
                    cv.put("bir", accountBean.getBir()); // 出生日期
                }
                if (accountBean.getIconUrl() != null && accountBean.getIconUrl().length() > 0) {
                    cv.put("iconurl", accountBean.getIconUrl()); // 头像路径
                }
                if (accountBean.getNickName() != null && accountBean.getNickName().length() > 0) {
                    cv.put("nickname", accountBean.getNickName()); // 用户昵称
                }
                if (accountBean.getSex() != null && accountBean.getSex().length() > 0) {
                    cv.put("sex", accountBean.getSex()); // 性别
                }
                if (accountBean.getAmount() != null && accountBean.getAmount().length() > 0) {
                    cv.put("amount", accountBean.getAmount()); // 余额
                }
                if (accountBean.getScore() != null && accountBean.getScore().length() > 0) {
                    cv.put("score", accountBean.getScore()); // 积分
                }
                if (accountBean.getLevel() != null && accountBean.getLevel().length() > 0) {
                    cv.put("level", accountBean.getLevel()); // 等级
                }
                if (accountBean.getExp() != null && accountBean.getExp().length() > 0) {
                    cv.put("exp", accountBean.getExp()); // 经验值
                }
                if (accountBean.getLevelexp() != null && accountBean.getLevelexp().length() > 0) {
                    cv.put("levelexp", accountBean.getLevelexp()); // 等级进度
                }
                if (accountBean.getNeedexp() != null && accountBean.getNeedexp().length() > 0) {
                    cv.put("needexp", accountBean.getNeedexp()); // 升级需要经验
                }
                if (accountBean.getAlreadyexp() != null && accountBean.getAlreadyexp().length() > 0) {
                    cv.put("alreadyexp", accountBean.getAlreadyexp()); // 已获取经验
                }
                // Matches rows by uid. When no row has that uid, nothing changes and the method
                // still returns true.
                db.update("account_table", cv, "uid=?", new String[] { accountBean.getUid() });
                db.close();
                isUpdate = true;
            } else {
                db.close();
                isUpdate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
            isUpdate = false;
        }
        return isUpdate;
    }

    /** Internal: deletes account from local database by UID. */
    private Boolean deleteAccount(Context context, String uid) {
        // Deletes every row with the given uid. Zero matches still returns true; only an exception
        // gives false.
        SQLiteDatabase db = AccountDbHelper.getInstance(context).getWritableDatabase(); // 写模式
        Boolean isDelete = false;
        try {
            db.delete("account_table", "uid=?", new String[] { uid });
            db.close();
            isDelete = true;
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
            isDelete = false;
        }
        return isDelete;
    }

    /** Internal: queries a single account from local database by UID. */
    public AccountBean queryAccount(Context context, String uid) {
        SQLiteDatabase db = AccountDbHelper.getInstance(context).getReadableDatabase(); // 只读模式
        AccountBean data = null;
        try {
            // Selects all columns of the rows whose uid matches; only the first row found is read.
            Cursor cursor = db.query("account_table", null, "uid=?", new String[] { uid }, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    data = new AccountBean();
                    // The uid comes from the argument, not the cursor; every other field is read
                    // from its column by name.
                    data.setUid(uid); // UID
                    data.setNickName(cursor.getString(cursor.getColumnIndex("nickname"))); // 用户昵称
                    data.setIconUrl(cursor.getString(cursor.getColumnIndex("iconurl"))); // 头像路径
                    data.setBir(cursor.getString(cursor.getColumnIndex("bir"))); // 出生日期
                    data.setSex(cursor.getString(cursor.getColumnIndex("sex"))); // 性别
                    data.setAmount(cursor.getString(cursor.getColumnIndex("amount"))); // 余额
                    data.setScore(cursor.getString(cursor.getColumnIndex("score"))); // 积分
                    data.setLevel(cursor.getString(cursor.getColumnIndex("level"))); // 等级
                    data.setExp(cursor.getString(cursor.getColumnIndex("exp"))); // 经验值
                    data.setLevelexp(cursor.getString(cursor.getColumnIndex("levelexp"))); // 等级进度
                    data.setNeedexp(cursor.getString(cursor.getColumnIndex("needexp"))); // 升级需要经验
                    data.setAlreadyexp(cursor.getString(cursor.getColumnIndex("alreadyexp"))); // 已获取经验
                    cursor.close();
                }else {
                    // No matching row returns null, which AccountListSyncOnSubscribe,
                    // AccountSaveOnSubscribe and AccountLoadSubscriber treat as not stored yet.
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
        } finally {
            // Returning from finally makes this the result on every path and discards any
            // exception thrown in the try. data stays null unless a row was found, and a null
            // cursor also gives null.
            return data;
        }
    }

    /**
     * Save each account of the list to the local database, inserting new ones and updating existing ones.
     */
    public void syncAccounts(Context context, List<AccountBean> accountList, AccountListCallback callback) {
        // The sync runs on the io scheduler and AccountListSubscriber gets the list on the main
        // thread. The list emitted back is the same object that was passed in, not a re-read of
        // the table.
        Observable.create(new AccountListSyncOnSubscribe(this, accountList, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountListSubscriber(this, callback));
    }

    /**
     * Save account to local database.
     * 保存账号属性
     */
    public void saveAccount(Context context, AccountBean account, AccountCallback callback) {
        // Inserts or updates one account off the main thread. The passed account is then reported
        // to callback.onAccountLoaded on the main thread, whatever the write returned.
        Observable.create(new AccountSaveOnSubscribe(this, context, account))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountSubscriber(this, callback));
    }

    /**
     * Load account from local database or network.
     * 加载账号属性
     * 首先在本地查询账号属性, 如果本地不存在, 再走网络请求获取用户信息
     */
    public void loadAccount(String uid, @NonNull AccountCallback callback) {
        // The local read runs on io. AccountLoadSubscriber then either delivers the row or calls
        // fetchAccountFromNetwork with the same uid and callback, so a miss costs one database
        // query plus one request.
        Observable.create(new LocalAccountLoadOnSubscribe(this, uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountLoadSubscriber(this, callback, uid));
    }

    /** Fetch account information from network API and save it. */
    public void fetchAccountFromNetwork(String uid, @NonNull AccountCallback callback) {
        // Builds a new Retrofit client per call. AccountNetworkSubscriber handles the reply on the
        // main thread and reaches the callback through the save step.
        createAccountRetrofit().build().create(AccountApi.class).lookAccount(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountNetworkSubscriber(this, callback, uid));
    }


}
