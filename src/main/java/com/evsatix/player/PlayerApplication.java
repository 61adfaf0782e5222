/*
 * Boots the app for whichever process it runs in. attachBaseContext runs first: below API 21,
 * outside the ":Mini" process, it may launch a loading screen and poll before installing MultiDex.
 * onCreate records the singleton and detects the process type; only the main process runs
 * initComponents, which sets up the downloader, account SDK, persisted user and area data, server
 * refresh, version check, tracking, ads and the HTTP handler. Language restore, push setup and the
 * persisted storage-tree permission run in every process. setAreaCode and setServerList share
 * state and rewrite the ApiConstants base URLs once both an area code and a server list are known,
 * in either order.
 */
package com.evsatix.player;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.v4.provider.DocumentFile;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.appsflyer.AppsFlyerLib;
import com.bfmovies.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.karumi.dexter.Dexter;
import com.evsatix.common.util.GeneralPrefsUtils;
import com.evsatix.common.util.PreferenceUtils;
import com.evsatix.common.util.StringUtils;
import com.evsatix.downloader.config.DownloadConfig;
import com.evsatix.downloader.core.DownloadManager2;
import com.evsatix.downloader.core.DownloaderConfigBuilder;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.player.advertisement.core.loader.AdLoader;
import com.evsatix.player.bean.ClientInfo;
import com.evsatix.player.bean.ServerInfoBean;
import com.evsatix.player.common.ApiConstants;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.Session;
import com.evsatix.player.player.models.impl.IpLookupModel;
import com.evsatix.player.player.models.impl.RecommendModel;
import com.evsatix.player.player.models.impl.ServerInfoModel;
import com.evsatix.player.player.util.CacheKeyGenerator;
import com.evsatix.player.player.util.ReportPanel;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.utils.SafUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zed.accountlib.com.basemvp.UserSession;
import zed.accountlib.com.login.AccountManager;
import zed.accountlib.com.util.CryptoUtils;

public class PlayerApplication extends Application {
    private static final String TAG = "PlayerApplication";

    /**
     * Preference key for the stored dex digest; isDexVerified reads it from a preference file
     * named after the app's versionName.
     */
    public static final String DEX_DIGEST_KEY = "dex2-SHA1-Digest";
    /**
     * Poll limits for waitForDexExtraction; the 20-second limit applies only below API 12.
     */
    public static final int DEX_WAIT_MS = 10000;
    public static final int DEX_WAIT_LONG_MS = 20000;
    /**
     * appContext, session and deviceId are assigned only in initComponents, so they stay null in
     * any process other than the main one.
     */
    private static Context appContext;
    private static Session session;
    private static String deviceId;
    private static int launchCount;
    private static PlayerApplication instance;
    /**
     * Both flags are set only by detectProcessType and only ever flip to true; both stay false if
     * the running-process list is unavailable.
     */
    private boolean isMiniProcess = false;
    private boolean isMainProcess = false;
    public boolean debugMode = false;
    /**
     * Placeholder until initComponents loads the saved "player_screen_brightness" value, which
     * defaults to 0.75.
     */
    public float brightness = (float) -0.5;

    /**
     * Loaded from "player_sha_version" in initAccountSdk and written back through their setters.
     */
    private int newVersion;
    private int ignoreVersion;
    private Locale locale;
    /**
     * -1 means not yet loaded; getHeadImage fills it from preferences or a random pick.
     */
    private int headImageIndex = -1;
    private String secret;
    private String areaCode;
    private String areaIp;
    /**
     * Null until setServerList receives a non-empty list; setAreaCode only picks a server once
     * this is set.
     */
    private List<ServerInfoBean> serverList;

    private Tracker tracker;
    private com.a.a.i videoCache;

    private static final String MINI_PROCESS_SUFFIX = ":Mini";

    /**
     * Created on first call; synchronized so concurrent callers cannot create two trackers.
     */
    public synchronized Tracker getTracker() {

        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(PlayerApplication.this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (!isMiniProcess()) {
            if (Build.VERSION.SDK_INT < 21) {
                if (isDexVerified(base)) {
                    waitForDexExtraction(base);
                }
                MultiDex.install(this);
            }
        }
    }

    public com.a.a.i getVideoCache() {
        return videoCache;
    }

    /**
     * Creates the cache on the first request from any component. It relies on the application
     * context being a PlayerApplication, otherwise the cast fails.
     */
    public static com.a.a.i getVideoCacheFrom(Context context) {
        PlayerApplication app = (PlayerApplication) context.getApplicationContext();
        if (app.videoCache == null) {
            app.videoCache = app.createVideoCache();
        }
        return app.videoCache;
    }

    private com.a.a.i createVideoCache() {
        return new com.a.a.i
                .A(this)
                .a(new CacheKeyGenerator())
                .a(1024L * 1024 * 1024)
                .a();
    }

    /**
     * Throws until onCreate has stored the instance, so callers must not use it from
     * attachBaseContext.
     */
    public static PlayerApplication getInstance() {
        if (instance == null) {
            throw new IllegalStateException("app not init...");
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before the isMainProcess check; in any other process initComponents is skipped
        // entirely.
        detectProcessType();
        if (isMainProcess) {
            initComponents();
        }
        // Runs in every process, so getLocale is filled even where initComponents did not run.
        restoreLanguage();
        initPush();
        try {
            // In order to read files from SD card of user's choice, we need to
            // use the Storage Access Framework.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Uri rootUri = com.evsatix.fileshare.util.StorageUtils.getSavedDefaultUri(this);
                // Re-takes the persisted read/write grant on the saved tree URI. If the grant has
                // been revoked, the SecurityException is caught and only logged, so startup
                // continues.
                if (rootUri != null && DocumentFile.fromTreeUri(this, rootUri) != null) {
                    getContentResolver().takePersistableUriPermission(
                            rootUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * report app info
     */
    private void reportAppInfo() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sysType", "a");
        paramsMap.put("sysVersion", Build.VERSION.RELEASE);
        paramsMap.put("channel", com.umeng.analytics.AnalyticsConfig.getChannel(this));
        paramsMap.put("packagename", getPackageName());
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            paramsMap.put("appVersion", String.valueOf(versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        UserSession.getInstance().addExtraParams(paramsMap);
        UserSession.getInstance().setOrigin("2");
    }


    /**
     * push config
     */
    private void initPushConfig() {
        com.pqbl.jokl299107.aa.a(getString(R.string.ari_push_key));
        // Integer.parseInt throws NumberFormatException if this string resource is not numeric.
        com.pqbl.jokl299107.aa.a(Integer.parseInt(getString(R.string.ari_push_id)));
        com.pqbl.jokl299107.aa.c(false);
        com.pqbl.jokl299107.aa.b(0);
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Maps codes 0 to 7 to locales; 0 means the system default and 3, for example, gives th_TH.
     * Any other code leaves locale unchanged but is still persisted. Resources are not updated
     * here; that happens in applyLocale.
     */
    public void setLanguage(int lan) {
        switch (lan) {
            case 0:
                locale = Locale.getDefault();
                break;
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.US;
                break;
            case 3:
                locale = new Locale("th", "TH");
                break;
            case 4:
                locale = new Locale("hi", "IN");
                break;
            case 5:
                locale = new Locale("in", "ID");
                break;
            case 6:
                locale = new Locale("vi", "VN");
                break;
            case 7:
                locale = new Locale("ms", "MY");
                break;
            default:
                break;
        }
        PreferenceUtils.putInt(AppHelper.getContext(), "config", "app_language_", lan);
    }

    /**
     * Uses the same code-to-locale mapping as setLanguage, so the two switches must change
     * together or a restored language would differ from the one chosen.
     */
    public void restoreLanguage() {
        int lan = PreferenceUtils.getInt(PlayerApplication.this, "config",
                "app_language_");
        switch (lan) {
            case 0:
                locale = Locale.getDefault();
                break;
            case 1:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 2:
                locale = Locale.US;
                break;
            case 3:
                locale = new Locale("th", "TH");
                break;
            case 4:
                locale = new Locale("hi", "IN");
                break;
            case 5:
                locale = new Locale("in", "ID");
                break;
            case 6:
                locale = new Locale("vi", "VN");
                break;
            case 7:
                locale = new Locale("ms", "MY");
                break;
            default:
                break;
        }
    }


    /**
     * appContext is set first because later steps read it through getAppContext, including
     * initTracking, Dexter and AppContext. Brightness is read last from the "config" preferences.
     */
    private void initComponents() {
        appContext = getApplicationContext();
        // Without READ_PHONE_STATE, deviceId stays null; readDeviceId further down falls back to
        // ANDROID_ID instead.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) AppHelper.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        }
        AutoLayoutConifg.getInstance().useDeviceSize();
        initDownloader();
        session = new Session();
        DownloadConfig.enableLog = true;

        reportAppInfo();
        initAccountSdk();
        initUserInfo();
        initCommonModule();
        initVersionCheck();
        initTracking();
        getHeadImage();
        Dexter.initialize(appContext);
        AppContext.setContext(getAppContext());
        AppContext.setDeviceId(readDeviceId(getAppContext()));
        ReportPanel.loadReports();
        initReserved();
        initAdvertisement();
        com.umeng.analytics.MobclickAgent.setDebugMode(false);
        initHttpClient();
        registerLocaleReceiver();
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        brightness = sp.getFloat("player_screen_brightness", 0.75f);
    }

    private void registerLocaleReceiver() {
        IntentFilter changeFilter = new IntentFilter();
        changeFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // The receiver is registered on the application context with no unregister, so it lives as
        // long as the process.
        registerReceiver(new LocaleChangeReceiver(this), changeFilter);
    }

    /**
     * Both branches send ANDROID_ID and start tracking with the dev key; the IMEI is added only
     * when READ_PHONE_STATE is granted.
     */
    private void initTracking() {
        AppsFlyerLib.getInstance().setGCMProjectNumber(this, getString(R.string.google_gcm_send));
        if (!PermissionUtils.hasPermission(getAppContext(), Manifest.permission.READ_PHONE_STATE)) {
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            AppsFlyerLib.getInstance().setAndroidIdData(android_id);
            AppsFlyerLib.getInstance().startTracking(this, getString(R.string.apps_flyer_dev_key));

        } else {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            AppsFlyerLib.getInstance().setImeiData(imei);
            AppsFlyerLib.getInstance().setAndroidIdData(android_id);
            AppsFlyerLib.getInstance().startTracking(this, getString(R.string.apps_flyer_dev_key));
        }
    }

    /**
     * Runs in every process from onCreate. The final step runs DeviceRegisterTask on its own
     * thread, so that work stays off the main thread.
     */
    public void initPush() {
        com.umeng.message.j mPushAgent = com.umeng.message.j.a(this);
        mPushAgent.b(getPackageName());
        mPushAgent.a(false);
        PushActionHandler notificationClickHandler = new PushActionHandler(this);
        mPushAgent.a(notificationClickHandler);
        PushNotificationHandler messageHandler = new PushNotificationHandler(this);
        mPushAgent.b(messageHandler);
        mPushAgent.c().a(new TagAddCallback(this));
        mPushAgent.c().a(new TagAddCallback(this), Build.MODEL, Build.MANUFACTURER);
        new Thread(new DeviceRegisterTask(PlayerApplication.this, mPushAgent)).start();
    }

    private void initCommonModule() {

        ServerInfoModel serverInfoModel = new ServerInfoModel();
        serverInfoModel.refreshServers(true);
    }

    private void initReserved() {
    }

    /**
     * Returns the telephony device id when the permission is granted and the id is non-null;
     * otherwise it returns ANDROID_ID. The permission is checked against this application rather
     * than the passed context.
     */
    public String readDeviceId(Context context) {
        String ret = "";
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm.getDeviceId() != null) {
                ret = tm.getDeviceId();
            } else {
                ret = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } else {
            ret = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return ret;
    }

    /**
     * The account SDK is initialised before its setters are used. Its app key starts as
     * fallbackBaseUrl2 and is replaced later if setAreaCode or setServerList chooses a server.
     */
    private void initAccountSdk() {
        AccountManager.getInstance().init(getApplicationContext(), 2, "config", "player");
        AccountManager.getInstance()
                .setAppKey(ApiConstants.fallbackBaseUrl2)
                .setLoginListener(new LoginListener(this))
                .setLogoutListener(new LogoutListener(this));
        //存储client 获取 new_version
        SharedPreferences sp = getApplicationContext().getSharedPreferences("player_sha_version", Context.MODE_PRIVATE);
        newVersion = sp.getInt("new_version", 0);
        ignoreVersion = sp.getInt("ignore_version", 0);
        getHeadImage();
        String cli_id = GeneralPrefsUtils.getString(this, "config", "clientId");
        if (StringUtils.isEmpty(cli_id)) {
            // A hyphen-free UUID is exactly 32 hex characters, so substring(0, 32) keeps all of
            // it. The id is generated once and reused from preferences afterwards.
            String clientId = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
            GeneralPrefsUtils.putString(this, "config", "clientId", clientId);
            cli_id = clientId;
        }
        UserSession.getInstance().setClientId(cli_id);
        ClientInfo clientInfo = ClientInfoReporter.collectClientInfo(this);
        new ClientInfoReporter().reportClientInfo(clientInfo);
    }


    /**
     * Matches this pid in the running-process list. A name containing ":Mini" (for example
     * "pkg:Mini") marks the mini process. Otherwise the process is main when the /proc name equals
     * the package name; the list's own name is used only when the /proc read failed.
     */
    private void detectProcessType() {
        ActivityManager am = ((ActivityManager) getSystemService(Context
                .ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am
                .getRunningAppProcesses();
        String mainProcessName = readProcessName();

        if (processInfos == null || processInfos.isEmpty()) {
            return;
        }

        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                if (info.processName.contains(MINI_PROCESS_SUFFIX)) {
                    isMiniProcess = true;
                    return;
                }

                if (TextUtils.isEmpty(mainProcessName)) {
                    mainProcessName = info.processName;
                }

                if (mainProcessName.equals(getPackageName())) {
                    isMainProcess = true;
                    return;
                }
            }
        }
    }

    /**
     * Re-runs detection on every call because attachBaseContext needs the answer before onCreate
     * has run detectProcessType.
     */
    public boolean isMiniProcess() {
        detectProcessType();
        return isMiniProcess;
    }

    /**
     * Compares, case-insensitively, the APK's current classes2.dex digest with the value stored
     * for this versionName. It returns false when the digest cannot be read.
     */
    private boolean isDexVerified(Context context) {
        String dexDigest2 = readDexDigest(context);
        String version = getPackageInfo2(context).versionName;
        String dexDigest1 = PreferenceUtils.getString(context, version, DEX_DIGEST_KEY);
        return dexDigest2 != null && dexDigest2.equalsIgnoreCase(dexDigest1);
    }

    /**
     * Never returns null; if the lookup fails, the empty PackageInfo has null packageName and
     * versionName.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // fall back to an empty package info
        }
        return new PackageInfo();
    }

    /**
     * Reads the SHA1-Digest attribute of the "classes2.dex" entry in the APK's jar manifest. Any
     * failure, including a missing entry, gives null through the caught exception.
     */
    private String readDexDigest(Context context) {
        String ret = null;
        String dexJarName = "classes2.dex";
        String sourceDir = context.getApplicationInfo().sourceDir;
        try {
            JarFile jarFile = new JarFile(sourceDir);
            Map<String, Attributes> entries = jarFile.getManifest().getEntries();
            Attributes entry = entries.get(dexJarName);
            ret = entry.getValue("SHA1-Digest");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void saveDexDigest(Context context) {
        PreferenceUtils.getString(context, DEX_DIGEST_KEY, readDexDigest(context));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because base is not an Activity context. The loop then
     * sleeps 200 ms between checks while isDexVerified stays true and the limit has not passed,
     * blocking startup. With the 10000 ms limit, that is about 50 checks.
     */
    public void waitForDexExtraction(Context base) {
        Intent intent = new Intent();
        PackageInfo pInfo = getPackageInfo2(base);
        intent.setComponent(new ComponentName(pInfo.packageName, LoadResActivity.class.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);
        long startWait = System.currentTimeMillis();
        long waitTime = DEX_WAIT_MS;

        if (Build.VERSION.SDK_INT < 12) {
            waitTime = DEX_WAIT_LONG_MS;
        }

        while (isDexVerified(base) && System.currentTimeMillis() - startWait < waitTime) {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The downloader's core count comes from "candownload_core_num" and defaults to 3. init must
     * run before start.
     */
    private void initDownloader() {
        DownloaderConfigBuilder downloaderConfig = new DownloaderConfigBuilder.Builder()
                .setCoreNum(GeneralPrefsUtils.getIntOrDefault(getApplicationContext(), "config", "candownload_core_num", 3))
                .build();
        DownloadManager2 manager = DownloadManager2.getInstance();
        manager.init(getApplicationContext(), downloaderConfig);
        manager.start();
    }

    /**
     * Reads /proc/<pid>/cmdline and trims it. It returns null on any failure, including an empty
     * file where readLine returns null.
     */
    public static String readProcessName() {
        String proName = null;
        try {
            File cmd = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader br = new BufferedReader(new FileReader(cmd));
            proName = br.readLine().trim();
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return proName;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Session getSession() {
        return session;
    }

    public static String getDeviceId2() {
        return deviceId;
    }

    public static int getLaunchCount() {
        return launchCount;
    }

    public static void setLaunchCount(int launchCount) {
        PlayerApplication.launchCount = launchCount;
    }

    public int getNewVersion() {
        return newVersion;
    }

    /**
     * Updates the field and persists it to the same "player_sha_version" file that initAccountSdk
     * reads at startup.
     */
    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
        GeneralPrefsUtils.putInt(getApplicationContext(), "player_sha_version", "new_version", newVersion);
    }

    public int getIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(int ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
        GeneralPrefsUtils.putInt(getApplicationContext(), "player_sha_version", "ignore_version", ignoreVersion);
    }

    /**
     * Returns an empty string when no name has been stored.
     */
    public String getNologinName() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences("player_sha_nologin", Context.MODE_PRIVATE);
        String noLoginName = sp.getString("nologin_name", "");
        return noLoginName;
    }

    public void setNologinName(String noLoginName) {
        GeneralPrefsUtils.putString(getApplicationContext(), "player_sha_nologin", "nologin_name", noLoginName);
    }

    /**
     * Uses the cached index, then the stored one, and otherwise picks a random value from 0 to 11
     * and persists it, so later launches keep the same index.
     */
    public int getHeadImage() {
        if (headImageIndex == -1) {
            SharedPreferences sp = getApplicationContext().getSharedPreferences("player_sha_nologin", Context.MODE_PRIVATE);
            headImageIndex = sp.getInt("nologin_headimg", -1);
            if (headImageIndex == -1) {
                headImageIndex = new Random().nextInt(12);
                setHeadImage(headImageIndex);
            }
        }
        return headImageIndex;
    }

    public void setHeadImage(int headImageIndex) {
        this.headImageIndex = headImageIndex;
        GeneralPrefsUtils.putInt(getApplicationContext(), "player_sha_nologin", "nologin_headimg", headImageIndex);
    }

    /**
     * Defaults to true until setFirstOpenPrivate stores a value.
     */
    public Boolean getFirstOpenPrivate() {
        SharedPreferences sp = getApplicationContext().getSharedPreferences("first_open", Context.MODE_PRIVATE);
        Boolean first = sp.getBoolean("first_open_private", true);
        return first;
    }

    public void setFirstOpenPrivate(Boolean firstOpenRrivate) {
        GeneralPrefsUtils.putBoolean(getApplicationContext(), "first_open", "first_open_private", firstOpenRrivate);
    }

    /**
     * Decrypts the stored value lazily and caches it. An empty stored value is re-read on every
     * call because the cache stays empty.
     */
    public String getSecret() {
        if (StringUtils.isEmpty(secret)) {
            secret = SharedPrefs.getStringOrDefault(this, "config", "secret", "");
            if (StringUtils.isNotEmpty(secret)) secret = CryptoUtils.decryptValue(secret);
        }
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
        // The value is encrypted before being written, which is why getSecret decrypts on read.
        SharedPrefs.putString(this, "config", "secret", CryptoUtils.encryptValue(secret));
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode == null ? "" : areaCode;
        SharedPrefs.putString(this, "config", "app_area", this.areaCode);
        Map<String, String> tmpParamsMap = new HashMap<>();
        tmpParamsMap.put("clientareacode", this.areaCode);
        UserSession.getInstance().addExtraParams(tmpParamsMap);
        //服务器信息已经初始化，计算接口用服务器地址
        if (serverList != null && serverList.size() > 0 && StringUtils.isNotEmpty(this.areaCode)) {
            for (ServerInfoBean serverInfoBean : serverList) {
                if (serverInfoBean.getAreaCode().equals(this.areaCode) && StringUtils.isNotEmpty(serverInfoBean.getServerAddress())) {
                    String serverAddress = serverInfoBean.getServerAddress();
                    if (!serverAddress.startsWith("http://") && !serverAddress.startsWith("https://"))
                        serverAddress = "http://" + serverAddress;
                    if (!serverAddress.endsWith("/")) serverAddress += "/";
                    if (ApiConstants.defaultEnabled) {
                        ApiConstants.activeBaseUrl = serverAddress;
                        ApiConstants.fallbackBaseUrl2 = ApiConstants.activeBaseUrl;
                        AccountManager.getInstance().setAppKey(ApiConstants.fallbackBaseUrl2);
                        ApiConstants.fallbackBaseUrl1 = ApiConstants.activeBaseUrl;
                        ApiConstants.fallbackBaseUrl3 = ApiConstants.activeBaseUrl;
                    }
                    break;
                }
            }
        }
    }

    public String getAreaIp() {
        return areaIp;
    }

    public void setAreaIp(String areaIp) {
        // Null becomes "", which is then persisted and sent as "clientip".
        this.areaIp = areaIp == null ? "" : areaIp;
        SharedPrefs.putString(this, "config", "app_area_ip", this.areaIp);
        Map<String, String> tmpParamsMap = new HashMap<>();
        tmpParamsMap.put("clientip", this.areaIp);
        UserSession.getInstance().addExtraParams(tmpParamsMap);
    }

    /**
     * Returns 0 when no time key has been stored.
     */
    public long getTimeKey() {
        return SharedPrefs.getLongOrDefault(PlayerApplication.this, "config", "app_time_key", 0L);
    }

    /**
     * Loads the persisted area code and IP, with null turned into "", and passes both to
     * UserSession so requests carry the last known values before any new ones arrive through the
     * setters.
     */
    public void initUserInfo() {
        IpLookupModel ipLookupModel = new IpLookupModel();
        ipLookupModel.setCallback(new ServerAddressCallback(this));
        areaIp = SharedPrefs.getStringOrDefault(PlayerApplication.this, "config", "app_area_ip", "");
        areaCode = SharedPrefs.getStringOrDefault(PlayerApplication.this, "config", "app_area", "");
        if (areaCode == null) areaCode = "";
        if (areaIp == null) areaIp = "";
        Map<String, String> tmpParamsMap = new HashMap<>();
        tmpParamsMap.put("clientareacode", areaCode);
        tmpParamsMap.put("clientip", areaIp);
        UserSession.getInstance().addExtraParams(tmpParamsMap);
    }

    private void initAdvertisement() {
        AdLoader loader = new AdLoader();
        loader.load();
    }


    public void setServerList(List<ServerInfoBean> serverList) {
        // A null or empty list is ignored and any earlier list is kept. Selection and
        // normalisation match setAreaCode, which covers the case where the area code arrived
        // first.
        if (serverList == null || serverList.size() <= 0) return;
        this.serverList = serverList;
        //服务器信息已经初始化，计算接口用服务器地址
        if (StringUtils.isNotEmpty(this.areaCode)) {
            for (ServerInfoBean serverInfoBean : this.serverList) {
                if (serverInfoBean.getAreaCode().equals(this.areaCode) && StringUtils.isNotEmpty(serverInfoBean.getServerAddress())) {
                    String serverAddress = serverInfoBean.getServerAddress();
                    if (!serverAddress.startsWith("http://") && !serverAddress.startsWith("https://"))
                        serverAddress = "http://" + serverAddress;
                    if (!serverAddress.endsWith("/")) serverAddress += "/";
                    if (ApiConstants.defaultEnabled) {
                        ApiConstants.activeBaseUrl = serverAddress;
                        ApiConstants.fallbackBaseUrl2 = ApiConstants.activeBaseUrl;
                        AccountManager.getInstance().setAppKey(ApiConstants.fallbackBaseUrl2);
                        ApiConstants.fallbackBaseUrl1 = ApiConstants.activeBaseUrl;
                        ApiConstants.fallbackBaseUrl3 = ApiConstants.activeBaseUrl;
                    }
                    break;
                }
            }
        }
    }

    /**
     * The fetch subscribes on the io scheduler and delivers results to the main thread. A failed
     * package lookup is only logged, so no check is made.
     */
    private void initVersionCheck() {
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            RecommendModel recommendModel = new RecommendModel();
            recommendModel.fetchRecommend(versionCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new AuditConfigSubscriber(PlayerApplication.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断包名是否存在，防止出现Name not found exception
    public static synchronized boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the chosen locale after a configuration change, because the change can replace
        // the resources' locale with the system one.
        if (getResources().getConfiguration().locale != getLocale()) {
            applyLocale(getLocale());
        }
    }

    /**
     * Routes every java.net.URL connection in the process through OkHttp. The factory can be set
     * only once per JVM, so the Error thrown by a second call is swallowed.
     */
    private void initHttpClient() {
        OkHttpClient client = new OkHttpClient();
        try {
            URL.setURLStreamHandlerFactory(new OkUrlFactory(client));
        } catch (Error alreadySet) {
            // a second Application in the same JVM (tests): the factory stays the first one's
        }
    }

    /**
     * Changes the current resource configuration in place and pushes it with updateConfiguration;
     * nothing happens when the locale is the same object.
     */
    public void applyLocale(Locale locale) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (locale != configuration.locale) {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, metrics);
        }

    }

}
