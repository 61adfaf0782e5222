/*
 * A process-wide singleton that holds login state. init() must run first: it sets the
 * SharedPreferences, reads uid, token, phone, area code and account type, copies uid and token
 * into UserSession, and loads the AccountBean from the local database if logged in. Each setter
 * updates its field, then writes the new value to preferences; uid and token also update
 * UserSession. logout() clears everything through those same setters.
 */
package zed.accountlib.com.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import zed.accountlib.com.account.repository.AccountRepository;
import zed.accountlib.com.basemvp.UserSession;
import zed.accountlib.com.bean.AccountBean;
import zed.accountlib.com.callback.AccountCallback;
import zed.accountlib.com.callback.LoginCallback;
import zed.accountlib.com.callback.MessageCallback2;
import zed.accountlib.com.config.ApiConfig;
import zed.accountlib.com.config.PayApiConfig;

/**
 * 账户管理: 登录状态 (uid, token, 手机号...) 保存在 init 指定的 SharedPreferences 中, 账户信息保存在本地数据库
 */
public class AccountManager {

    /**
     * Created lazily on the first getInstance() call, with no state until init() runs.
     */
    private static AccountManager instance;

    private Context context;
    private SharedPreferences preferences;
    private int systemType;
    private String appType;
    private String uid;
    private String token;
    private String phone;
    private String areaCode;
    /**
     * Held only in memory and never written to preferences, so it is lost when the process ends.
     */
    private String touristToken;
    private int actype;
    private AccountBean accountBean;

    /**
     * Both listener fields are public; the chained setters below are an alternative way to set
     * them.
     */
    public LoginCallback loginListener;
    public MessageCallback2 logoutListener;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * @param systemType 系统类型
     * @param spName     保存登录状态的 SharedPreferences 名称
     * @param appType    应用类型
     */
    public void init(Context context, int systemType, String spName, String appType) {
        // Stores the application context, so no Activity is held by the singleton.
        this.context = context.getApplicationContext();
        this.systemType = systemType;
        this.appType = appType;
        // Every setter writes through preferences, so calling one before init() throws a
        // NullPointerException.
        preferences = this.context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Missing keys default to "" and 0, so a fresh install starts logged out.
        uid = preferences.getString("account_uid", "");
        token = preferences.getString("account_token", "");
        phone = preferences.getString("account_phone", "");
        areaCode = preferences.getString("account_area_code", "");
        actype = preferences.getInt("account_type", 0);
        // Keeps UserSession in step with the stored credentials from startup.
        UserSession.getInstance().setUserCredentials(uid, token);
        // The database is read only when both uid and token are non-empty; otherwise accountBean
        // stays null.
        accountBean = isLoggedIn() ? AccountRepository.createClientBuilder().queryAccount(this.context, uid) : null;
    }

    /**
     * 设置服务器地址 (账号与支付接口)
     */
    public AccountManager setAppKey(String baseUrl) {
        // The account and pay APIs are both pointed at the same base URL.
        ApiConfig.setBaseUrl(baseUrl);
        PayApiConfig.setBaseUrl(baseUrl);
        return this;
    }

    public AccountManager setLoginListener(LoginCallback loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    public AccountManager setLogoutListener(MessageCallback2 logoutListener) {
        this.logoutListener = logoutListener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public int getSystemType() {
        return systemType;
    }

    public String getAppType() {
        return appType;
    }

    /**
     * Both values must be non-empty. For example, uid "42" with an empty token counts as logged
     * out.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        UserSession.getInstance().setUid(uid);
        // The field and UserSession change immediately, while apply() writes to disk
        // asynchronously.
        preferences.edit().putString("account_uid", uid).apply();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        UserSession.getInstance().setToken(token);
        preferences.edit().putString("account_token", token).apply();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        preferences.edit().putString("account_phone", phone).apply();
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        preferences.edit().putString("account_area_code", areaCode).apply();
    }

    public int getActype() {
        return actype;
    }

    public void setActype(int actype) {
        this.actype = actype;
        // Uses putInt to match the getInt read in init().
        preferences.edit().putInt("account_type", actype).apply();
    }

    public void setTouristToken(String touristToken) {
        this.touristToken = touristToken;
    }

    public AccountBean getAccountBean() {
        return accountBean;
    }

    public void saveAccount(AccountBean account) {
        saveAccount(account, null);
    }

    /**
     * 保存当前登录用户的账户信息
     */
    public void saveAccount(AccountBean account, AccountCallback callback) {
        // The in-memory bean changes before the repository save, regardless of whether that save
        // succeeds.
        accountBean = account;
        AccountRepository.createClientBuilder().saveAccount(context, account, callback);
    }

    /**
     * 退出登录: 清除登录状态
     */
    public void logout() {
        // Going through the setters also clears UserSession and the stored preferences. This
        // method does not delete anything from the database.
        setUid("");
        setToken("");
        setPhone("");
        setAreaCode("");
        setActype(0);
        accountBean = null;
        // The listener runs only after all state is cleared, so isLoggedIn() already returns false
        // inside it.
        if (logoutListener != null) {
            logoutListener.onComplete();
        }
    }
}
