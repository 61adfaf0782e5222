/*
 * Prepares this device to send files over a Wi-Fi hotspot and shows nearby neighbors in a
 * random-placement layout. Setup configures and starts the file-send singletons, starts the
 * hotspot and Wi-Fi controllers with this activity as their listener, builds the hotspot name and
 * asks the presenter for neighbors. Controller work runs through Rx observables on the background
 * executor, is bound to the activity lifecycle and reports back on the main thread. Once the
 * system write-settings grant is held, startSharing creates the hotspot under a 20-second timeout
 * and starts a 3-second status poll. onDestroy detaches the listeners, stops the poll and releases
 * both controllers.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.fileshare.core.AnnounceService;
import com.evsatix.fileshare.core.FileSendManager;
import com.evsatix.fileshare.core.FileShareManager;
import com.evsatix.fileshare.core.NeighborRegistry;
import com.evsatix.fileshare.core.TransferConfig;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.ReceiveServer;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.ReceivedBean;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.NeighborContract;
import com.evsatix.player.share.presenters.NeighborPresenter2;
import com.evsatix.player.share.views.NeighborView;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.utils.SharedPrefs;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.randar.RandomLayoutNew;
import com.evsatix.player.widget.randar.RippleSpreadView;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareSendActivityNew extends BaseActivity<NeighborContract>
        implements ApManager.ApListener, ReceiveServer.ReceiveServerListener, NeighborView {

    public static final int STATE_PENDING = 10;
    public static final int STATE_WAITING = 11;
    public static final int STATE_READY = 12;
    public static final int STATE_ERROR = 13;

    private static final int DEFAULT_RETRY_LIMIT = 17;
    /**
     * The request codes must differ so that onActivityResult and onRequestPermissionsResult can
     * route each result to the right branch.
     */
    private static final int REQUEST_WRITE_SETTINGS = 10011;
    private static final int REQUEST_WRITE_STORAGE = 18;
    /**
     * Caps the retry loop in doCreateAp. The counter starts at 1 and is incremented before each
     * createAp call, so at most five createAp calls are made: at counts 2 through 6.
     */
    private static final int MAX_CREATE_ATTEMPTS = 5;

    /**
     * Applied by createApWithTimeout: if the creation stream emits nothing for this many seconds,
     * RxJava's timeout sends a TimeoutException to the subscriber's onError.
     */
    private static final int TIMEOUT_SECONDS = 20;
    /**
     * Marks hotspots built by this screen. doCreateAp rebuilds, and ensureApRunning stops, any
     * enabled hotspot whose SSID lacks this prefix.
     */
    private static final String SSID_PREFIX = "ZED_SHARE_";

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.to_network)
    ImageView toNetWork;

    @BindView(R.id.wareview)
    RippleSpreadView waveView;

    @BindView(R.id.random_layout)
    RandomLayoutNew randomLayout;

    @BindView(R.id.layout)
    RelativeLayout layout;

    @BindView(R.id.wifi_status)
    TextView wifiApStatus;

    @BindView(R.id.ll_re_do)
    LinearLayout reDo;

    @BindView(R.id.share_header)
    ImageView header;

    @BindView(R.id.share_nick)
    TextView userName;

    @BindView(R.id.tv_create_ap)
    TextView createAp;

    @Inject
    NeighborPresenter2 sharePresenter;

    /**
     * Two-button permission dialog, also consulted on back press. It is created in initData before
     * any permission check calls isShow on it.
     */
    MoProgressHUD progressHud;

    /**
     * Set by buildSsid during initData and passed to createAp, so buildSsid must run before any
     * hotspot creation.
     */
    private String apSsid;

    ApManager apController;

    ReceiveServer wifiController;

    Subscription timerSubscription;

    /**
     * Starts true, is cleared in onPause and is reported by getVideo.
     */
    private boolean resumed = true;
    /**
     * Guards the check-then-add in addNeighbor, so two concurrent adds of the same neighbor cannot
     * both pass the isHas test.
     */
    private Object neighborLock = new Object();

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_share_send_new);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        progressHud = new MoProgressHUD(this);
        // initBus runs before loadNeighbors so that the file-share singletons and controllers
        // exist before neighbor results arrive.
        initBus();
        buildSsid();
        presenter.loadNeighbors();

    }


    /**
     * Listeners are added before start so that the first events from either controller reach this
     * activity. loadDeviceInfo comes last because it works on the controllers that were just
     * created.
     */
    private void initBus(){
        initFileShare();
        apController = new ApManager();
        wifiController = new ReceiveServer(AppContext.getContext());

        wifiController.addListener(this);
        apController.addListener(this);

        apController.start();
        wifiController.start();
        loadDeviceInfo();

    }


    /**
     * Builds a transfer config with three send retries and a retry ceiling of three, then
     * initialises the file-share singleton with the application context.
     */
    private void configureFileShare() {
        TransferConfig config = new TransferConfig.TransferConfigBuilder()
                .setSendRetry(3)
                .setMaxRetry(3).build();
        FileShareManager.getInstance().init(config, AppHelper.getContext());
    }

    private void initFileShare() {
        // The shared manager is configured before the send manager is initialised and started.
        configureFileShare();
        FileSendManager sm = FileSendManager.getInstance();
        sm.init();
        sm.start();
    }

    /**
     * Below API 23 it returns true without checking. On 23 and above without the grant, it opens
     * the system write-settings screen the first time. Once the stored flag is set, it shows a
     * toast and the two-button dialog, unless the dialog is already up. Both denied branches
     * return false, so the share continues only from onActivityResult.
     */
    final boolean canWriteSettings(){

        boolean canWrite = true;
        if (Build.VERSION.SDK_INT >= 23) {
            canWrite = Settings.System.canWrite(this);
            if (canWrite == false) {
                boolean firstWrite = FirstPermissionConfig.getFirstWifiSettingPermission();
                if(!firstWrite) {
                    requestWriteSettings();
                }else{
                    Toast.makeText(getApplicationContext(), getText(R.string.no_wifi_settting_premission), Toast.LENGTH_LONG).show();

                    if(!progressHud.isShow()){
                        progressHud.showTwoButton(getString(R.string.no_wifi_settting_premission), getString(R.string.cancel), new ShareSendNoPermissionClickListener(this), getString(R.string.request_write_setting), new ShareSendCloseClickListener(this));
                    }
                }

            }
        }

        return canWrite;
    }

    /**
     * On API 9 and above it opens the app's details page through a package URI. Older versions
     * target the InstalledAppDetails component by class name. Any failure to start, such as no
     * matching activity, is printed and swallowed.
     */
    final void openAppSettings(){

        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 9)
            {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            }
            else if (Build.VERSION.SDK_INT <= 8)
            {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result comes back to onActivityResult under REQUEST_WRITE_SETTINGS.
     */
    final void requestWriteSettings(){
        final Intent in = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        in.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(in, REQUEST_WRITE_SETTINGS);
    }


    @TargetApi(23)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_WRITE_SETTINGS) {
            if (Settings.System.canWrite(this)) {
                startSharing();
            }else{
                boolean firstWrite = FirstPermissionConfig.getFirstWifiSettingPermission();
                if(!firstWrite) {
                    Toast.makeText(getApplicationContext(), getText(R.string.no_wifi_settting_premission), Toast.LENGTH_LONG).show();
                }

                FirstPermissionConfig.setFirstWifiSettingPermission(true);
            }
        }
    }

    /**
     * Composes prefix, name, head index and a suffix, joined by underscores. Underscores in the
     * name become hyphens so that the underscore stays a field separator. Example: name "Ann_B",
     * head 4 and stored suffix "57" give "ZED_SHARE_Ann-B_4_57". With no stored suffix, a random
     * 0–998 value is used and is not saved.
     */
    public void buildSsid() {
        Context ctx = AppHelper.getContext();
        String name = ((PlayerApplication)ctx).getNologinName();
        int headId = ((PlayerApplication)ctx).getHeadImage();

        if(!TextUtils.isEmpty(name)){
            name = name.replaceAll("_","-");
        }
        String random = SharedPrefs.getString(AppHelper.getContext(), "config", "wifi_ap_ssid_random");
        if(TextUtils.isEmpty(random)) {
            random = String.valueOf(new Random().nextInt(999));
        }

        apSsid = SSID_PREFIX + name + "_" + headId + "_" + random ;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void collectPermissions(List<String> permissions) {
        super.collectPermissions(permissions);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The application's head-image number is used directly as an index into headImageResIds,
        // so it must lie within that array.
        header.setImageResource(AppConstants.headImageResIds[((PlayerApplication) getApplication()).getHeadImage()]);
        // Registered on the global-layout observer so the listener runs once the layout's size is
        // known.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSquareListener(this));
        refreshUserName();
        refreshApStatus();

    }

    /**
     * Returns false whenever the permission is missing. The first time, it raises the system
     * prompt; once the stored flag is set, it shows the dialog instead, unless one is already
     * showing.
     */
    private boolean checkStoragePermission(){
        boolean hasPermission = true;

        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            boolean firstStorage = FirstPermissionConfig.getFirstWriteSdPermission();
            if(!firstStorage){
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                         REQUEST_WRITE_STORAGE);
            }else{
                if(!progressHud.isShow()) {
                    progressHud.showTwoButton(getString(R.string.no_share_send_premission), getString(R.string.cancel),
                            new SendPermissionClickListener(this), getString(R.string.request_write_setting),
                            new ShareSendRetryClickListener(this));
                }
            }
            hasPermission = false;
        }

        return hasPermission;
    }

    private void refreshUserName() {
        Context ctx = getApplicationContext();
        String name = ((PlayerApplication)ctx).getNologinName();
        userName.setText(name);
    }

    @Override
    protected void initData() {
        super.initData();
        toNetWork.setOnClickListener(new WifiSettingsClickListener(this));
        randomLayout.setOnRandomSelectListener(new NeighborSelectListener(this));
        reDo.setOnClickListener(new ShareSendResetClickListener(this));
        createAp.setOnClickListener(new ShareSendStartClickListener(this));

        ivReturn.setOnClickListener(new ShareSendFinishClickListener(this));
    }

    /**
     * Both subscriptions are bound to the lifecycle, so they end when the activity goes away.
     */
    final void startSharing(){
        createApWithTimeout();
        startStatusPolling();
    }

    final void reportExit(){
        // Fire-and-forget: it subscribes with no subscriber, and the work runs on the background
        // executor.
        Observable.create(new ShareSendApStatusOnSubscribe(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    @Override
    protected void initContentView() {
        // Injection must happen before the assignment, because sharePresenter is null until then
        // and initData calls presenter.loadNeighbors.
        activityComponent.inject(this);
        presenter = sharePresenter;
    }

    @Override
    public void onEvent(int apState) {
        // Hotspot-state callback: the state code is handled on the background executor, and the
        // outcome reaches ShareSendApStatusSubscriber on the main thread.
        Observable.create(ShareSendFileOnSubscribe.create(this, apState))
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ShareSendApStatusSubscriber(this));
    }

    /**
     * Maps a state code to an SSID. Codes 1 and 11 emit null. Code 3 emits the connected Wi-Fi
     * SSID. Code 13 emits the hotspot SSID and then falls into default, which only breaks. For any
     * other code, or when a controller or the connection info is null, nothing is emitted and the
     * subscriber is never completed.
     */
    void emitApInfo(int apState, Subscriber subscriber){
        switch (apState) {
            case 1:
            case 11:
                subscriber.onNext(null);
                subscriber.onCompleted();
                break;
            case 3:
                if (wifiController != null) {
                    WifiInfo wifiInfo = wifiController.getConnectionInfo();
                    if (wifiInfo != null) {
                        subscriber.onNext(wifiInfo.getSSID());
                        subscriber.onCompleted();
                    }
                }
                break;
            case 13:
                if (apController != null) {
                    subscriber.onNext(apController.getSsid());
                    subscriber.onCompleted();
                }
            default:
             break;
        }

    }

    public void onWifiStateChanged() {
        refreshApStatus();
    }

    /**
     * Runs at view setup and again on every Wi-Fi state change.
     */
    private void refreshApStatus() {
        Observable.create(new WifiSsidSubscribe(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareSendApStatusRefreshSubscriber(this));
    }

    /**
     * Treats empty values and placeholders as no SSID. Example: "<unknown ssid>" returns true.
     * contains is case-sensitive, which is why both the lower- and upper-case forms are tested.
     */
    boolean isInvalidSsid(final String ssid) {
        return TextUtils.isEmpty(ssid) || ssid.contains("0x") || ssid.contains("unknown ssid")
                || ssid.contains("UNKNOWN SSID") || ssid.contains("0X");
    }

    void setReDoVisibility(int visibility) {
        reDo.setVisibility(visibility);
    }

    void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
    }

    void setWaveVisible(boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden wave also gives up its layout space.
        int visible = isShow ? View.VISIBLE : View.GONE;
        waveView.setVisibility(visible);
    }

    @Override
    public void addNeighbor(Neighbor neighbor) {
        synchronized(neighborLock) {
            if (!randomLayout.isHas(neighbor)) {
                randomLayout.addRandomView(neighbor);
            }
        }
    }

    @Override
    public void removeNeighbor(Neighbor neighbor) {
        randomLayout.removeRandomView(neighbor);
    }

    @Override
    public void updateNeighbor(Neighbor neighbor) {
        // Moves on to the file screen and finishes this one, so onDestroy runs here next.
        startActivity(new Intent(ShareSendActivityNew.this, ShareFileActivityNew.class));
        finish();
    }

    @Override
    public void clearNeighbors() {
        // Only shows a busy-message toast; neighbors already in the layout stay where they are.
        showToast(getString(R.string.other_bussiz));
    }

    @Override
    public List<Neighbor> getNeighbors() {
        return randomLayout.getShowNeighbor();
    }

    private void createApWithTimeout(){
        Observable.create(ShareSendStatusOnSubscribe.create(this))
                .compose(bindToLifecycle())
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveResultSubscriber(this));
    }


    /**
     * Returns without signalling the subscriber if either controller is null. If the hotspot is
     * already on with a prefixed SSID, it emits ReceivedBean(true, true). Otherwise each pass
     * turns client Wi-Fi off, resets the hotspot config when the SSID is foreign, stops the
     * hotspot and waits 200 ms before createAp(apSsid) is tried. The SSID is read once before the
     * loop, so a foreign SSID causes a reset on every pass. Exceptions are printed and nothing is
     * emitted.
     */
    void doCreateAp(final Subscriber subscriber) {
        int creationAttempts = 1;
        if (apController == null || wifiController == null) {
            return;
        }

        try {
            String ssid = apController.getSsid();
            if (!apController.isApEnabled() || TextUtils.isEmpty(ssid) || !ssid.startsWith(SSID_PREFIX)) {
                // turn Wi-Fi off and retry creating the hotspot a limited number of times
                do {
                    if (wifiController.isWifiEnabled()) {
                        wifiController.disableWifi();
                    }

                    if (TextUtils.isEmpty(ssid) || !ssid.startsWith(SSID_PREFIX)) {
                        apController.resetAp();
                    }

                    apController.stopAp();
                    creationAttempts++;
                    SystemClock.sleep(200);
                } while (!apController.createAp(apSsid) && creationAttempts <= MAX_CREATE_ATTEMPTS);

                // Fails only when the attempts are used up and the hotspot is still off. Example:
                // if createAp first succeeds on the fifth call, the count is 6, but isApEnabled
                // decides the outcome and the success path runs.
                if (creationAttempts > MAX_CREATE_ATTEMPTS && !apController.isApEnabled()) {
                    subscriber.onError(new IllegalArgumentException("crreate ap fail"));
                    subscriber.onCompleted();
                    return;
                }

                // The second flag is false here and true for a hotspot that was already running,
                // which lets the subscriber tell a new hotspot from an existing one.
                subscriber.onNext(new ReceivedBean(true, false));
                subscriber.onCompleted();
                return;
            }

            subscriber.onNext(new ReceivedBean(true, true));
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void loadDeviceInfo() {
        Observable.create(ShareSendWifiOnSubscribe.create(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoidSubscriber(this));
    }

    /**
     * Returns early if the hotspot is on with a valid, prefixed SSID. Otherwise it stops any
     * running hotspot and, if client Wi-Fi is off, turns it on and starts Wi-Fi monitoring.
     */
    void ensureApRunning(final Subscriber subscriber) {

        if (apController == null || wifiController == null) {
            return;
        }

        if (apController.isApEnabled()) {
            String ssid = apController.getSsid();
            if (!TextUtils.isEmpty(ssid) && !isInvalidSsid(ssid) && ssid.startsWith(SSID_PREFIX))
                return;
        }

        if (apController.isApEnabled()) {
            apController.stopAp();
        }
        if (!wifiController.isWifiEnabled()) {
            wifiController.enableWifi();
            wifiController.startMonitor();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public boolean getVideo() {
        return resumed;
    }

    public void startStatusPolling() {
        // Observable.interval ticks on RxJava's computation scheduler, so ApWatchBeanFunc runs
        // there and not on the executor. The handle is kept so that onDestroy can unsubscribe.
        timerSubscription = Observable.interval(3, TimeUnit.SECONDS)
                .map(new ApWatchBeanFunc(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiStatusSubscriber(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wifiController != null){
            wifiController.removeListener(this);
        }

        // The poll is stopped before the controllers it reads are stopped and released.
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()){
            timerSubscription.unsubscribe();
        }

        if(wifiController != null){
            wifiController.removeListener(this);
            wifiController.stop();
        }
        if(apController != null){
            apController.removeListener(this);
            apController.release();
        }

        wifiController = null;
        wifiController = null;

        // The announce service and neighbor registry are torn down only when SenderManager holds
        // no neighbor; otherwise they keep running after this screen closes.
        if(SenderManager.getInstance().getNeighbor() == null){
            AnnounceService.getInstance().stop();
            NeighborRegistry.getInstance().clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For each denied entry, if storage access is still missing, a toast appears only while
        // the stored flag is unset. The flag is then set, so the next checkStoragePermission shows
        // the dialog instead of the system prompt. The inner break leaves the loop after the first
        // such denial.
        switch (requestCode){
            case REQUEST_WRITE_STORAGE:
                if(grantResults != null && grantResults.length > 0){
                    for(int i = 0;i < grantResults.length;i++){
                        if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                            if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                boolean firstStorage = FirstPermissionConfig.getFirstWriteSdPermission();
                                if (!firstStorage) {
                                    Toast.makeText(getApplicationContext(), getText(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
                                }

                                FirstPermissionConfig.setFirstWriteSdPermission(true);
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

            // onPressBack returning true means the dialog took the back press. Only when it
            // returns false does the activity close and report its exit.
            if(!progressHud.onPressBack()) {
                super.onBackPressed();
                reportExit();
            }


    }

}
