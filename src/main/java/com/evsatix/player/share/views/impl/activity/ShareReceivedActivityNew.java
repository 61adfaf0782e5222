/*
 * Runs the receiving side of a Wi-Fi file share: it turns off this device's own hotspot, brings
 * Wi-Fi up, shows nearby sender hotspots in a RandomLayoutNew view and connects to the one the
 * user picks. Setup in initData(Bundle) initialises the transfer stack (FileShareManager and
 * SendLoader), creates and starts the ReceiveServer, FileScanner and ApManager helpers, and
 * registers the activity with the NeighborManager, LinkManager and NeighborLink singletons. Most
 * Wi-Fi work runs in Rx observables subscribed on the BackgroundExecutor pool and observed on the
 * main thread. The steps live in separate OnSubscribe and Subscriber classes that call back into
 * this activity. onDestroy removes the listeners added during setup and nulls the three helpers,
 * which connectToHot and ConnectionMonitor check before using them.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bfmovies.R;
import com.evsatix.fileshare.core.DiscoveryService;
import com.evsatix.fileshare.core.FileShareManager;
import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.LinkManager.LinkListener;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.NeighborManager;
import com.evsatix.fileshare.core.SendLoader;
import com.evsatix.fileshare.core.ShapHotListener;
import com.evsatix.fileshare.core.TransferConfig;
import com.evsatix.fileshare.core.TransferConfig.TransferConfigBuilder;
import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.download.NeighborLink.NeighborListener;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ShapHot;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.ApManager.ApListener;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileScanner;
import com.evsatix.fileshare.util.ReceiveServer;
import com.evsatix.fileshare.util.ReceiveServer.ReceiveServerListener;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.ShareEmptyContract;
import com.evsatix.player.share.presenters.NeighborPresenter;
import com.evsatix.player.share.views.ShareCancelView;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.randar.RandomLayoutNew;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareReceivedActivityNew extends BaseActivity<ShareEmptyContract> implements ShapHotListener,
        LinkListener, NeighborListener, ApListener, ReceiveServerListener, ShareCancelView {
    public static final int MODE_SEND = 10;
    public static final int MODE_RECEIVE = 11;
    public static final int MODE_WAIT = 12;
    public static final int MODE_DONE = 13;
    /**
     * 申请定位权限
     */
    private static final int LOCATION_REQUEST_CODE = 17;
    /**
     * SD卡读写权限
     */
    private static final int STORAGE_REQUEST_CODE = 18;
    /**
     * Filled by activityComponent.inject in initContentView and only then assigned as the base
     * class presenter.
     */
    @Inject
    NeighborPresenter neighborPresenter;
    @BindView(R.id.share_header)
    ImageView header;
    @BindView(R.id.to_network)
    ImageView toNetWork;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.wifi_status)
    TextView wifiApStatus;
    /**
     * Two-button dialog used by initBus and checkStoragePermission; it is created at the end of
     * initData(Bundle), so those checks need it assigned before they reach their dialog branch.
     */
    MoProgressHUD progressHud;
    ReceiveServer receiveServer;
    @BindView(R.id.random_layout)
    RandomLayoutNew randomLayout;
    @BindView(R.id.iv_re_do)
    ImageView reDo;
    /**
     * Loop flag for ConnectionMonitor, which keeps polling while this is false.
     */
    private boolean stopped;
    private FileScanner wifiHelper;
    @BindView(R.id.share_nick)
    TextView userName;

    ApManager apManager;
    private boolean cancelled;

    @OnClick(R.id.iv_return)
    void closed() {
        finish();
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_share_received_new);
        // Keeps the display from turning off while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showToast(getString(R.string.create_wifi_ap));
        // Must run before anything touches receiveServer, wifiHelper or apManager, because it is
        // where those helpers are created and started.
        getSubtitleConfig();
        // Starts a plain thread running ShareReceivedStartSenderTask; that thread is not bound to
        // the activity lifecycle.
        startMonitor();
        NeighborManager.getInstance().addListener(this);
        // Only clears NeighborManager's hotspot list, so hotspots are shown starting from an empty
        // set as onShapHotAdded reports them.
        startDiscovery();
        showUserName();
        LinkManager.getInstance().addListener(this);
        NeighborLink.getInstance().addListener(this);
        progressHud = new MoProgressHUD(this);
    }

    private void getSubtitleConfig() {
        // initHelpers runs first so FileShareManager and SendLoader are initialised before the
        // receive server and AP manager start.
        initHelpers();
        receiveServer = new ReceiveServer(AppContext.getContext());
        wifiHelper = new FileScanner(getApplicationContext());
        apManager = new ApManager();
        receiveServer.start();
        apManager.start();
        receiveServer.addListener(this);
        reloadSubtitle();
    }

    /**
     * 在后台线程检查热点与Wi-Fi状态
     */
    private void reloadSubtitle() {
        // ReceivedActivityLoadOnSubscribe runs on a BackgroundExecutor thread and its result
        // reaches ReceivedActivityVoidSubscriber on the main thread; bindToLifecycle ties the
        // subscription to this activity.
        Observable.create(ReceivedActivityLoadOnSubscribe.create(this)).compose(this.<Void>bindToLifecycle()).subscribeOn(Schedulers.from(BackgroundExecutor.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedActivityVoidSubscriber(this));
    }

    /**
     * 检查是否已经连接了热点
     *
     * @param subscriber
     */
    private void checkConnection(Subscriber subscriber) {
        // A single pass of the steps that waitForConnection retries: turn the hotspot off, then
        // make sure Wi-Fi is on, restarting the receive server's monitor after each change.
        if (this.apManager.isApEnabled()) {
            this.apManager.stopAp();
            this.receiveServer.startMonitor();
        }
        if (!this.receiveServer.isWifiConnected()) {
            this.wifiHelper.openWifi();
            this.receiveServer.startMonitor();
        }
    }

    /**
     * Returns true only when coarse location is already granted. If it is missing, the first call
     * asks the system and sets the first-request flag straight away. Later calls show the
     * two-button dialog instead, unless one is already on screen. Example: on a fresh install the
     * permission request appears and false is returned. The next call opens the progressHud dialog
     * and also returns false.
     */
    private boolean initBus() {
        boolean rs = false;
        if (!PermissionUtils.hasPermission(ShareReceivedActivityNew.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (!FirstPermissionConfig.getFirstLocationPermission()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_REQUEST_CODE);
                FirstPermissionConfig.setFirstLocationPermission(Boolean.TRUE);
            } else {
                if (progressHud.isShow()) {

                } else {
                    progressHud.showTwoButton(getString(R.string.no_location_premission), getString(R.string.cancel),
                            new ReceivedActivityLocationPermissionClickListener(this),
                            getString(R.string.request_write_setting),
                            new ShareReceivedDismissClickListener(this));
                }
            }
            rs = false;
        } else {
            rs = true;
        }
        return rs;
    }

    /**
     * 显示用户名称
     */
    private void showUserName() {
        // The cast requires the application object to be a PlayerApplication; any other class
        // throws ClassCastException here.
        userName.setText(((PlayerApplication) getApplicationContext()).getNologinName());
    }

    private void initConfig() {
        // Both the send retry count and the overall retry limit are set to 3 for every transfer
        // managed by FileShareManager.
        final TransferConfig TransferConfig = new TransferConfigBuilder()
                .setSendRetry(3).setMaxRetry(3).build();
        FileShareManager.getInstance().init(TransferConfig, AppHelper.getContext());
    }

    private void initHelpers() {
        initConfig();
        // The SendLoader singleton is initialised and its service started each time this activity
        // runs its setup.
        SendLoader sendService = SendLoader.getInstance();
        sendService.init();
        sendService.startService();
    }

    private void startDiscovery() {
        NeighborManager.getInstance().clearHotspots();
    }

    private void startMonitor() {
        new Thread(new ShareReceivedStartSenderTask(this)).start();
    }

    @Override
    protected void onPermissionsGranted() {
        super.onPermissionsGranted();
    }

    @Override
    protected void collectPermissions(List<String> permissionsList) {
        super.collectPermissions(permissionsList);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The head-image index stored in PlayerApplication selects an entry of
        // AppConstants.headImageResIds, so it must lie within that array's bounds or an
        // ArrayIndexOutOfBoundsException is thrown.
        header.setImageResource(AppConstants.headImageResIds[((PlayerApplication) getApplication()).getHeadImage()]);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ShareReceivedSquareLayoutListener(this));
        loadAvatar();
        // The boolean result is ignored; the call only triggers the permission request or the
        // explanatory dialog.
        checkLocation();
    }

    @Override
    protected void initData() {
        super.initData();
        toNetWork.setOnClickListener(new ShareReceivedWifiSettingsClickListener(this));
        randomLayout.setOnRandomSelectListener(new ShareReceivedRandomSelectListener(this));
    }

    void connectToHot(final ShapHot shapHot) {
        // These helpers are null after onDestroy, so a selection arriving later does nothing.
        if (apManager == null || wifiHelper == null || receiveServer == null)
            return;

        // The emission of ReceivedActivityRefreshOnSubscribe is flat-mapped by
        // ReceivedActivityWifiMapFunc for the chosen hotspot into a Boolean.
        // ShareReceivedLinkResultSubscriber receives that Boolean on the main thread, while every
        // earlier step runs on the background pool.
        Observable.create(ReceivedActivityRefreshOnSubscribe.create(this)).flatMap(ReceivedActivityWifiMapFunc.create(this, shapHot)).compose(this.<Boolean>bindToLifecycle()).subscribeOn(Schedulers.from(BackgroundExecutor.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareReceivedLinkResultSubscriber(this));
    }

    /**
     * Blocking helper that makes up to three attempts to turn the hotspot off and then up to three
     * to get Wi-Fi connected, with a 200 ms sleep after each attempt. It can hold its thread for
     * about 1.2 s, so it must not run on the main thread. It emits true even when both loops run
     * out of attempts.
     */
    void waitForConnection(Subscriber subscriber) {
        int i;
        // The loop exits as soon as isApEnabled reports false. For example, if the AP is off after
        // the first stopAp, only one 200 ms sleep is spent.
        for (i = 1; i <= 3 && this.apManager.isApEnabled(); ++i) {
            this.apManager.stopAp();
            SystemClock.sleep(200L);
        }

        for (i = 1; i <= 3 && !this.receiveServer.isWifiConnected(); ++i) {
            this.wifiHelper.openWifi();
            this.receiveServer.startMonitor();
            SystemClock.sleep(200L);
        }

        subscriber.onNext(Boolean.valueOf(true));
        subscriber.onCompleted();
    }

    Observable<Boolean> createHotObservable(ShapHot shapHot, Boolean aBoolean) {
        // Wraps ShareReceivedWifiCheckOnSubscribe for the given hotspot in a new Observable each
        // time it is called.
        return Observable.create((new ShareReceivedWifiCheckOnSubscribe(this, shapHot)));
    }

    /**
     * 加载热点信息
     */
    private void loadHotspotInfo() {
        // ReceivedActivityHotTagsOnSubscribe runs on the background pool and
        // ReceivedActivityHotTagsSubscriber handles its result on the main thread.
        Observable.create((new ReceivedActivityHotTagsOnSubscribe(this))).compose(bindToLifecycle())
                .subscribeOn(Schedulers.from(BackgroundExecutor.getExecutor())).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceivedActivityHotTagsSubscriber(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Returns null when the receive server is gone or reports no connection info. Otherwise it
     * returns WifiInfo.getSSID(), which Android usually wraps in quotes or reports as "<unknown
     * ssid>"; isInvalidSsid screens out the latter form.
     */
    final String getCurrentSsid() {
        String currSsid = null;
        if (receiveServer != null) {
            WifiInfo wi = receiveServer.getConnectionInfo();
            if (wi != null) {
                currSsid = wi.getSSID();
            }
        }
        return currSsid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (this.receiveServer != null) {
            this.receiveServer.removeListener(this);
            this.receiveServer.stop();
        }

        if (this.apManager != null) {
            this.apManager.release();
        }

        NeighborManager.getInstance().removeListener(this);
        // Discovery and hotspot peers are torn down only when no neighbour is linked; with a
        // linked neighbour they are left running after this screen closes.
        if (NeighborLink.getInstance().getNeighbor() == null) {
            DiscoveryService.getInstance().stop();
            NeighborManager.getInstance().removeHotspotPeers();
        }


        LinkManager.getInstance().removeListener(this);
        NeighborLink.getInstance().removeListener(this);
        // Nulling the helpers makes connectToHot and a running ConnectionMonitor check see null
        // and return instead of using released objects.
        this.apManager = null;
        this.receiveServer = null;
        this.wifiHelper = null;
    }

    @Override
    protected void initContentView() {
        // Injection has to come first, because neighborPresenter stays null until
        // activityComponent fills it.
        activityComponent.inject(this);
        presenter = neighborPresenter;
    }

    @Override
    public void onEvent(int status) {
        // The status code is turned into a String on the background pool by
        // ReceivedActivityWifiSsidOnSubscribe and shown by ReceivedActivityWifiStatusSubscriber on
        // the main thread.
        Observable.create((new ReceivedActivityWifiSsidOnSubscribe(this, status))).compose(this.<String>bindToLifecycle()).subscribeOn(Schedulers.from(BackgroundExecutor.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedActivityWifiStatusSubscriber(this));
    }

    @Override
    public void onCancel() {
        // Cancelling replaces this screen with ShareWaitReceiveActivity.
        startActivity(new Intent(this, ShareWaitReceiveActivity.class));
        finish();
    }

    @Override
    public void getVideo() {
        finishOtherActivities();
    }

    private void finishOtherActivities() {
        // The list includes this activity's own name, so it closes together with the other share
        // screens.
        finishActivities(ShareFileActivityNew.class.getSimpleName(),
                ShareReceivedActivityNew.class.getSimpleName(),
                ShareWaitReceiveActivity.class.getSimpleName(),
                ShareWaitSendActivity.class.getSimpleName(), ShareSendActivityNew.class.getSimpleName());
    }

    @Override
    public void onShapHotAdded(final ShapHot shapHot) {
        // Each hotspot reported through ShapHotListener becomes a view in randomLayout;
        // onShapHotRemoved removes the view for the same ShapHot.
        randomLayout.addRandomView(shapHot);

    }

    @Override
    public void onShapHotRemoved(final ShapHot shapHot) {

        randomLayout.removeRandomView(shapHot);

    }

    @Override
    public void onMessage(ProtocolDecoder protocol) {

    }

    @Override
    public void onNeighborChanged(boolean online, Neighbor neighbor) {
        // Offline events and null neighbours are ignored.
        if (!online || neighbor == null) {
            return;
        }
        final String neighborSsid = neighbor.getSsid();
        // The neighbour SSID is passed to the receive server even when it is empty; only the
        // comparison below requires a non-empty value.
        receiveServer.setNeighborSsid(neighborSsid);
        if (!TextUtils.isEmpty(neighborSsid)) {
            final String currentSsid = wifiApStatus.getText().toString();
            // Example: a neighbour SSID "ShareAP" while wifiApStatus shows "ShareAP" posts
            // ReceivedActivityNoNetworkRunnable to the main thread. An empty status text or a
            // different name posts nothing.
            if (!TextUtils.isEmpty(currentSsid) && TextUtils.equals(neighborSsid, currentSsid)) {
                MainThreadRunner.getInstance().post(new ReceivedActivityNoNetworkRunnable(this));
            }
        }
    }

    @Override
    public void onNeighborsFound(List<Neighbor> e) {

    }

    @Override
    public void onNeighborRemoved(Neighbor neighbor) {

    }

    public void refresh() {
        // Re-reads the current network, then reloads the hotspot info, each in its own background
        // observable.
        loadAvatar();
        loadHotspotInfo();
    }

    /**
     * 在后台读取当前连接的网络并更新界面
     */
    private void loadAvatar() {
        // ReceivedActivityCurrentSsidOnSubscribe reads the current network off the main thread,
        // and ReceivedActivityApSsidSubscriber updates the views on the main thread.
        Observable.create((new ReceivedActivityCurrentSsidOnSubscribe(this))).compose(this.<String>bindToLifecycle()).subscribeOn(Schedulers.from(BackgroundExecutor.getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceivedActivityApSsidSubscriber(this));
    }

    boolean isInvalidSsid(String ssid) {
        // Treats null or empty values as invalid, and also any SSID containing "0x", "0X",
        // "unknown ssid" or "UNKNOWN SSID". The check is a case-sensitive substring match, so
        // "<unknown ssid>" is caught.
        return TextUtils.isEmpty(ssid) || (ssid.contains("0x") || ssid.contains("unknown ssid") || ssid.contains("UNKNOWN SSID") || ssid.contains("0X"));
    }

    private boolean checkLocation() {
        return initBus();
    }

    /**
     * Same shape as initBus but for writing external storage. The first-request branch does not
     * set the flag itself; it is set in onRequestPermissionsResult after a refusal, so the system
     * request repeats until the user declines once.
     */
    private boolean checkStoragePermission() {
        boolean rs = false;
        if (!PermissionUtils.hasPermission(ShareReceivedActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        STORAGE_REQUEST_CODE);
            } else {
                if (progressHud.isShow()) {

                } else {
                    progressHud.showTwoButton(getString(R.string.no_share_send_premission), getString(R.string.cancel),
                            new ReceivedActivityWriteSettingClickListener(this),
                            getString(R.string.request_write_setting), new ReceivedActivityConfirmClickListener(this));
                }
            }
            rs = false;
        } else {
            rs = true;
        }

        return rs;
    }

    final void openAppSettings() {
        try {
            Intent i = new Intent();
            // NEW_TASK lets the settings screen start as its own task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 9 the app's details page is opened through a package: URI. Older releases
            // fall back to the settings app's InstalledAppDetails screen, with the package name
            // passed as an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                i.setData(uri);
            } else if (Build.VERSION.SDK_INT <= 8) {
                i.setAction(Intent.ACTION_VIEW);
                i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                i.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(i);
        } catch (Exception e) {
            // A failure to start the settings screen is only printed and leaves this activity
            // unchanged.
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_REQUEST_CODE: {
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // A result counts as a refusal only if the permission is still missing
                        // afterwards. The toast appears only while the first-request flag is
                        // unset, and the flag is then set so later checks go to the dialog path.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                                && !PermissionUtils.hasPermission(ShareReceivedActivityNew.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (!FirstPermissionConfig.getFirstLocationPermission()) {
                                Toast.makeText(getApplicationContext(), getText(R.string.no_location_premission), Toast.LENGTH_LONG)
                                        .show();
                            }
                            FirstPermissionConfig.setFirstLocationPermission(Boolean.TRUE);
                            // This break leaves only the for loop; the case's own break below ends
                            // the switch.
                            break;
                        }
                    }

                }
                break;
            }
            case STORAGE_REQUEST_CODE:
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                                && !PermissionUtils.hasPermission(ShareReceivedActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                                // Example: grantResults {PERMISSION_DENIED} with the storage flag
                                // unset shows this toast and sets the flag. The next
                                // checkStoragePermission call then shows the progressHud dialog
                                // instead of requesting again.
                                Toast.makeText(getApplicationContext(), getText(R.string.no_share_send_premission), Toast.LENGTH_LONG)
                                        .show();
                            }
                            FirstPermissionConfig.setFirstWriteSdPermission(Boolean.TRUE);
                            break;
                        }
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPeerSeen(final String mac) {
    }

    @Override
    public void onReceiveCancelled(String taskId, String fromHotMac) {

    }

    @Override
    public void onSendCancelled(String taskId, String toHotMac) {

    }

    @Override
    public void onSendPaused(String taskId, String toHotMac) {

    }

    @Override
    public void onLinkCreated() {

    }

    @Override
    public void onLinkBroken(Neighbor neighbor) {

    }

    @Override
    public void onTaskStateChanged(String taskId, boolean isSend, String taskSate) {

    }

    @Override
    public void onResumeRequested(String taskId, String fromHotMac) {

    }

    @Override
    public void onStatusesReceived(List<Status> sts) {

    }

    /**
     * 循环关闭热点并重新打开Wi-Fi，直到停止
     */
    public class ConnectionMonitor extends Thread {

        /**
         * Repeats the checkConnection steps every 200 ms while stopped is false. It returns at
         * once if any helper is already null when it starts.
         */
        @Override
        public void run() {
            super.run();
            try {
                if (apManager == null || receiveServer == null || wifiHelper == null) {
                    return;
                }
                while (!stopped) {
                    if (apManager.isApEnabled()) {
                        apManager.stopAp();
                        receiveServer.startMonitor();
                    }
                    if (!receiveServer.isWifiConnected()) {
                        wifiHelper.openWifi();
                        receiveServer.startMonitor();
                    }
                    sleep(200);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt during sleep ends the loop, and stopped is reset to false.
                stopped = false;
            }
        }
    }
}
