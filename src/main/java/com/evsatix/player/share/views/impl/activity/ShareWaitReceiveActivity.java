/*
 * Runs the receiving side of a device-to-device file share while a neighbor is linked. On setup it
 * starts a ReceiveServer and an ApManager and registers with LinkManager, NeighborLink, the server
 * and the scanner. Background Rx chains, tied to the activity lifecycle, then run their work on
 * BackgroundExecutor and deliver on the main thread. Incoming tasks reach a ReceiveTaskAdapter
 * through presenter results and listener callbacks. A broken link or a neighbor change closes
 * every share screen. onDestroy unregisters the listeners and stops or releases the services.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.fileshare.core.DiscoveryService;
import com.evsatix.fileshare.core.LinkCleaner;
import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.LinkManager.LinkListener;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.download.NeighborLink.NeighborListener;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.ReceiveTaskModel;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.ApManager.ApListener;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileScanner;
import com.evsatix.fileshare.util.ReceiveServer;
import com.evsatix.fileshare.util.ReceiveServer.ReceiveServerListener;
import com.evsatix.player.MainActivity;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.TransferContract;
import com.evsatix.player.share.presenters.ReceiveTaskPresenter;
import com.evsatix.player.share.views.ShareReceiveView;
import com.evsatix.player.share.views.adapters.ReceiveTaskAdapter;
import com.evsatix.player.utils.DurationFormatter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the listener for four services at once and as the presenter's view, so all of their
 * callbacks end up on this one instance.
 */
public class ShareWaitReceiveActivity extends BaseActivity<TransferContract>
        implements LinkListener, NeighborListener, ApListener, ReceiveServerListener, ShareReceiveView {

    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_THIRTEEN = 13;

    /**
     * Filled in by ShareWaitReceiveActivity$$ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.er_wait_send)
    EmptyRecyclerView waitSendList;
    @BindView(R.id.self_headimg)
    ImageView selfheader;
    @BindView(R.id.other_headimg)
    ImageView otherheader;
    @BindView(R.id.iv_break_line)
    ImageView breakLine;
    @BindView(R.id.rl_share_empty)
    LinearLayout emptyView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_link_status)
    ImageView linkStatus;

    /**
     * These request codes are matched again in onRequestPermissionsResult to tell the two
     * permission prompts apart.
     */
    private static final int REQUEST_WRITE_CONTACTS = 17;
    private static final int REQUEST_WRITE_STORAGE = 18;


    /**
     * Filled by injection in initContentView and then stored in the base presenter field.
     */
    @Inject
    ReceiveTaskPresenter presenter35;

    /**
     * Started in reloadSubtitle and released in onDestroy. startServices also uses it to turn the
     * access point off.
     */
    ApManager neighborScanner;
    ReceiveServer receiveServer;
    /**
     * Within this class it is only checked for null, as a guard in queryNeighborStatus.
     */
    FileScanner taskReceiver;
    /**
     * Created in initViews. It gets first claim on key events and shows the progress and
     * permission dialogs.
     */
    MoProgressHUD progressHud;

    @Override
    protected void initContentView() {
        // Injection has to come first, because presenter35 stays null until it runs.
        activityComponent.inject(this);
        presenter = presenter35;

    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_wait_receive);
        // With penaltyLog, thread and VM policy violations are only logged, and the app keeps
        // running.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());

        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no linked neighbor the user sees a toast, but setup still goes ahead.
        if (NeighborLink.getInstance().getNeighbor() == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin), Toast.LENGTH_SHORT).show();
        }
        // The server and scanner are started before this activity registers with the link
        // managers.
        reloadSubtitle();
        LinkManager.getInstance().addListener(this);
        NeighborLink.getInstance().addListener(this);


    }


    @Override
    protected void initViews() {
        super.initViews();
        progressHud = new MoProgressHUD(this);
        // The adapter starts out with no data. It holds the activity only through a WeakReference.
        taskAdapter = new ReceiveTaskAdapter(null, new WeakReference<ShareWaitReceiveActivity>(this));
        waitSendList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // With no item animator, status updates redraw their rows in place without change
        // animations.
        waitSendList.setItemAnimator(null);
        waitSendList.setAdapter(taskAdapter);
        Neighbor ne = NeighborLink.getInstance().getNeighbor();
        Log.i("aaaaaaa", ne + "");
        // Passes the neighbor's pid to cancelTask, or null when no neighbor is linked.
        presenter.cancelTask(ne == null ? null : ne.getPid());
        // The stored head-image index must be a valid position in AppConstants.headImageResIds, or
        // this lookup throws.
        selfheader.setImageResource(AppConstants.headImageResIds[((PlayerApplication) getApplication()).getHeadImage()]);
        if (ne != null) {
            otherheader.setImageResource(AppConstants.headImageResIds[ne.getHeaderIndex()]);
        }
        // Cleanup runs only after the adapter and header views are in place.
        LinkCleaner.getInstance().clean();
    }

    /**
     * Each call builds a fresh ReceiveServer, FileScanner and ApManager, starts the server and the
     * scanner, registers this activity with both, and then subscribes the background chain.
     */
    private void reloadSubtitle() {
        receiveServer = new ReceiveServer(AppContext.getInstance());
        receiveServer.start();
        taskReceiver = new FileScanner(getApplicationContext());
        neighborScanner = new ApManager();
        neighborScanner.start();

        receiveServer.addListener(this);
        neighborScanner.addListener(this);
        initBus();
    }

    private void initBus() {
        if (receiveServer != null && neighborScanner != null) {
            // bindToLifecycle ends the subscription together with the activity. The work runs on
            // BackgroundExecutor, and the result comes back on the main thread.
            Observable.create(WaitReceiveOnSubscribe.create(this))
                    .compose(this.<Void>bindToLifecycle())
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WaitReceiveVoidSubscriber(this));
        }
    }

    /**
     * The server and scanner are restarted together only when the server has stopped. The access
     * point is turned off whenever it is on, whether or not that restart happened.
     */
    void startServices(Subscriber subscriber) {
        if (!receiveServer.isRunning()) {
            receiveServer.start();
            neighborScanner.start();
        }
        if (neighborScanner.isApEnabled()) {
            neighborScanner.stopAp();
        }
    }

    // Receiver
    @Override
    public void onTaskProgress(int taskIndex, String neighborId, int mediaCount, long bytes) {
        // The label is built by concatenation. For example, mediaCount 3 gives "3files (" plus the
        // formatted byte size plus ")".
        progressHud.showShareReceive(taskIndex, neighborId, mediaCount + "files (" + DurationFormatter.format(bytes) + ")",
                new WaitReceiveRestartClickListener(this), new WaitReceiveStopClickListener(this));
    }

    // Adapter
    @Override
    public void onReceiveTaskChanged(boolean added, ReceiveTaskModel ti) {
        // Every incoming task is forced to status 5 before it reaches the adapter, whether it was
        // added or not.
        ti.setStatus((byte) 5);
        taskAdapter.add(ti);
        waitSendList.checkIfEmpty();
        // The list scrolls to the end only for new tasks, so a change to an existing task leaves
        // the scroll position alone.
        if (added) {
            waitSendList.getLayoutManager().scrollToPosition(taskAdapter.getLastIndex());
        }
    }

    @Override
    public void onTaskStateChanged(String neighborId, boolean receive, String taskSid) {
    }

    @Override
    public void onTaskStatus(String taskSid, byte status) {
    }

    @Override
    public void showReceiveTasks(List<ReceiveTaskModel> data) {
        Log.i("modelsize", data == null ? " modelsize null" : data.size() + "");
        // The empty view is attached after the data is replaced, and the list then scrolls to the
        // adapter's last index.
        taskAdapter.replaceAll(data);
        waitSendList.setEmptyView(emptyView);
        waitSendList.getLayoutManager().scrollToPosition(taskAdapter.getLastIndex());
    }

    @Override
    public void clearTasks() {
        // Clearing the tasks closes this screen and every other share screen.
        finishAllShareActivities();
    }


    @Override
    public ReceiveTaskModel findReceiveTask(String neighborId, String taskSid) {
        // If either id is null or empty, the method returns null without searching the adapter.
        if (!TextUtils.isEmpty(neighborId) && !TextUtils.isEmpty(taskSid))
            return taskAdapter.findTask(neighborId, taskSid);
        return null;
    }

    @Override
    public void getVideo() {
        // Asking for video only checks or requests storage permission here.
        checkStoragePermission();
    }

    @Override
    public void onPeerSeen(String ip) {
    }

    @Override
    public void onLinkCreated() {

    }

    @Override
    public void onLinkBroken(Neighbor neighbor) {
        // All share screens are closed first. Then the background status query is subscribed, and
        // it runs only if all three services exist.
        finishAllShareActivities();
        queryNeighborStatus();
    }

    @Override
    public void onEvent(int error) {

    }

    @Override
    public void onMessage(ProtocolDecoder decoder) {
    }

    @Override
    public void onNeighborChanged(boolean joined, Neighbor neighbor) {
        // A neighbor joining or leaving closes the share screens and then breaks the current link.
        finishAllShareActivities();
        NeighborLink.getInstance().breakLink();
    }

    @Override
    public void onSendCancelled(String neighborId, String taskSid) {
    }

    @Override
    public void onSendPaused(String neighborId, String taskSid) {
    }

    @Override
    public void onReceiveCancelled(String neighborId, String taskSid) {
    }

    @Override
    public void onResumeRequested(String neighborId, String taskSid) {
        // The runnable is posted to the main thread through MainThreadRunner.
        MainThreadRunner.getInstance().post(new EmptyRunnable(this));
    }

    @Override
    public void onStatusesReceived(List<Status> statuses) {
        taskAdapter.syncStatuses(statuses);
    }

    /**
     * Other share activities are closed by their simple names, and this one is finished directly
     * as well, even though its own name is also in the list.
     */
    final void finishAllShareActivities() {
        finishActivities(ShareFileActivityNew.class.getSimpleName(), ShareReceivedActivityNew.class.getSimpleName(), ShareWaitReceiveActivity.class.getSimpleName(), ShareWaitSendActivity.class.getSimpleName(),
                SharePrivatePasswordAcitivty.class.getSimpleName(), ShareSelectImagesActivity.class.getSimpleName(), ShareSelectVideosActivity.class.getSimpleName(), ShareSendActivityNew.class.getSimpleName());
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // The click handlers are set in the no-argument initData overload, which needs breakLine
        // and ivReturn to be bound already.
        breakLine.setOnClickListener(new WaitReceiveBreakClickListener(this));
        ivReturn.setOnClickListener(new OpenMainClickListener2(this));

    }

    /**
     * Nothing is subscribed unless the server, the scanner and taskReceiver all exist, which
     * reloadSubtitle ensures.
     */
    final void queryNeighborStatus() {
        if (receiveServer != null && neighborScanner != null && taskReceiver != null) {
            Observable.create(new WaitReceiveSetupOnSubscribe(this))
                    .compose(this.<Void>bindToLifecycle())
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WaitReceiveDoneSubscriber(this));
        }
    }

    // While linked, back returns to the main screen's share tab instead of closing
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handled starts out true, so when back is pressed while linked, the key is consumed after
        // MainActivity is opened and this activity is not finished.
        boolean handled = true;
        // The progress dialog sees every key first. If it consumes the key, back does nothing
        // else.
        if (progressHud.onKeyDown(keyCode, event)) {
            handled = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && NeighborLink.getInstance().getNeighbor() != null) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("extra_swith_fragment", true);
            intent.putExtra("extra_swith_fragment_index", 2);
            startActivity(intent);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For each request code, the toast and the first-denial flag are handled at most once,
        // because the loop stops at the first denied result.
        switch (requestCode) {
            case REQUEST_WRITE_CONTACTS:
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        // A denied result counts only while the permission is still not held. Once
                        // the flag is set, getSubtitleConfig shows the settings dialog instead of
                        // asking the system again.
                        if (i != PackageManager.PERMISSION_GRANTED && !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_CONTACTS)) {
                            Toast.makeText(getApplicationContext(), getText(R.string.no_share_recieved_contacts_stroge_premission), Toast.LENGTH_LONG).show();
                            FirstPermissionConfig.setFirstContactsPermission(true);
                            break;
                        }
                    }
                }
                break;
            case REQUEST_WRITE_STORAGE: {
                if (grantResults != null && grantResults.length > 0) {
                    for (int i : grantResults) {
                        // Same rule as for contacts: the flag makes checkStoragePermission switch
                        // from the system prompt to the settings dialog.
                        if (i != PackageManager.PERMISSION_GRANTED && !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getApplicationContext(), getText(R.string.no_share_receive_premission), Toast.LENGTH_LONG).show();
                            FirstPermissionConfig.setFirstWriteSdPermission(true);
                            break;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LinkManager.getInstance().removeListener(this);
        // Discovery is stopped only when no neighbor is linked, so a live link keeps it running
        // after this screen is gone.
        if (NeighborLink.getInstance().getNeighbor() == null) {
            DiscoveryService.getInstance().stop();
        }
        if (receiveServer != null) {
            receiveServer.stop();
        }
        if (neighborScanner != null) {
            // The scanner is released rather than stopped, to match what was started in
            // reloadSubtitle.
            neighborScanner.release();
        }
        NeighborLink.getInstance().removeListener(this);
    }

    /**
     * Returns true only when WRITE_CONTACTS is already held. Otherwise it returns false, and it
     * either asks the system the first time or, after a recorded denial, shows a two-button dialog
     * unless one is already showing.
     */
    public boolean getSubtitleConfig() {
        boolean isPermissionRequested = true;
        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_CONTACTS)) {
            isPermissionRequested = false;
            if (!FirstPermissionConfig.getFirstContactsPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS},
                        REQUEST_WRITE_CONTACTS);
            } else {
                if (!progressHud.isShow()) {
                    progressHud.showTwoButton(getString(R.string.no_share_recieved_contacts_stroge_premission)
                            , getString(R.string.cancel), new WaitReceivePermissionToastListener(this)
                            , getString(R.string.request_write_setting), new WaitReceiveCloseClickListener(this));
                }
            }
        }
        return isPermissionRequested;
    }

    /**
     * Works like getSubtitleConfig but for WRITE_EXTERNAL_STORAGE, with its own denial flag and
     * its own dialog listeners.
     */
    private boolean checkStoragePermission() {
        boolean isPermissionRequested = true;
        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            isPermissionRequested = false;
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_STORAGE);
            } else {
                if (!progressHud.isShow()) {
                    progressHud.showTwoButton(getString(R.string.no_share_send_premission)
                            , getString(R.string.cancel), new WaitReceivePermissionClickListener(this)
                            , getString(R.string.request_write_setting), new WaitReceiveDismissClickListener(this));
                }
            }
        }
        return isPermissionRequested;
    }

    /**
     * Opens this app's system settings page in a new task. Any exception is printed and swallowed,
     * so a failed launch leaves the screen as it was.
     */
    final void openAppSettings() {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every SDK level falls into one of these two branches, so the intent always gets an
            // action.
            if (Build.VERSION.SDK_INT >= 9) {
                i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                i.setAction(Intent.ACTION_VIEW);
                i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                i.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in initViews. Callbacks that use it rely on initViews having run first.
     */
    private ReceiveTaskAdapter taskAdapter;


}
