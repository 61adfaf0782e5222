/*
 * Screen shown while waiting to send files to a linked neighbor. Setup creates and starts a
 * ReceiveServer and an ApManager and registers this activity as a listener with them and with the
 * LinkManager and SenderManager singletons. The views show both users' head images and a list of
 * send tasks held in a WaitSendAdapter. Presenter and listener callbacks update that adapter, or,
 * when the link breaks or onUpdate fires, close the share screens through exitToShareHome.
 * onDestroy removes the listeners and stops or releases the servers it started.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.StatusBroadcaster;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.SendTaskModel;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileScanner;
import com.evsatix.fileshare.util.ReceiveServer;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.DeviceMessageContract;
import com.evsatix.player.share.presenters.SendTaskPresenter;
import com.evsatix.player.share.views.SendTaskView;
import com.evsatix.player.share.views.adapters.WaitSendAdapter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareWaitSendActivity extends BaseActivity<DeviceMessageContract> implements LinkManager.LinkListener, ApManager.ApListener, ReceiveServer.ReceiveServerListener, SenderManager.SenderListener, SendTaskView {


    public static final int MSG_ADD_TASK = 10;
    public static final int MSG_UPDATE_TASK = 11;
    public static final int MSG_REMOVE_TASK = 12;
    public static final int MSG_CLEAR_TASKS = 13;
    /**
     * Request code given to requestPermissions in reloadSubtitle and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 0x12;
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
     * Created in initViews; onKeyDown offers each key event to it first.
     */
    MoProgressHUD progressHud;
    WaitSendAdapter adapter;
    @Inject
    SendTaskPresenter sendPresenter;
    /**
     * socketClient, fileServer and taskDispatcher stay null until initBus runs, which is why
     * loadSendTasks and onDestroy check them for null.
     */
    ReceiveServer socketClient;
    FileScanner fileServer;
    ApManager taskDispatcher;

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // The base class's presenter and the injected sendPresenter are the same object, so calls
        // through either reach SendTaskPresenter.
        presenter = sendPresenter;
    }

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_wait_send);
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // A missing neighbor only shows a toast; setup still continues and the listeners are still
        // registered.
        if (SenderManager.getInstance().getNeighbor() == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin), Toast.LENGTH_SHORT).show();
        }
        // Listeners are added after each start call, so this activity only gets callbacks
        // delivered after registration.
        initBus();
        LinkManager.getInstance().addListener(this);
        SenderManager.getInstance().addListener(this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Passes the neighbor's pid, or null when there is no neighbor.
        sendPresenter.showMessage(SenderManager.getInstance().getNeighbor() != null ? SenderManager.getInstance().getNeighbor().getPid() : null);
        progressHud = new MoProgressHUD(this);
        // The adapter starts with no data; task lists arrive later through showTasks and the other
        // callbacks.
        adapter = new WaitSendAdapter(null, new WeakReference(this));
        waitSendList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        waitSendList.setItemAnimator(null);
        waitSendList.setAdapter(adapter);
        // The stored head-image number is used directly as an index, so a value outside
        // headImageResIds throws ArrayIndexOutOfBoundsException; the neighbor's header index below
        // follows the same rule.
        selfheader.setImageResource(AppConstants.headImageResIds[((PlayerApplication) getApplication()).getHeadImage()]);

        Neighbor mNeighbor = SenderManager.getInstance().getNeighbor();
        if (mNeighbor != null) {
            otherheader.setImageResource(AppConstants.headImageResIds[mNeighbor.getHeaderIndex()]);
        }
        StatusBroadcaster.getInstance().start();

    }

    private void initBus() {
        socketClient = new ReceiveServer(AppContext.getContext());
        fileServer = new FileScanner(getApplicationContext());
        taskDispatcher = new ApManager();

        socketClient.start();
        taskDispatcher.start();

        socketClient.addListener(this);
        taskDispatcher.addListener(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        breakLine.setOnClickListener(new WaitSendBreakClickListener(this));
        ivReturn.setOnClickListener(new WaitSendOpenFileClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.dismissMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        presenter.dismissMessage();
    }

    final void loadSendTasks() {
        // Returns quietly before initBus has run, since the setup work depends on all three
        // objects.
        if (taskDispatcher == null || socketClient == null || fileServer == null) {
            return;
        }
        // WaitSendSetupOnSubscribe runs on a BackgroundExecutor thread and its result reaches
        // WaitSendVoidSubscriber on the main thread; bindToLifecycle ends the subscription with
        // the activity's lifecycle.
        Observable.create(new WaitSendSetupOnSubscribe(this))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WaitSendVoidSubscriber(this));
    }

    final void exitToShareHome() {
        // Closes the share screens by simple class name, this class included, and then calls
        // finish() on this instance directly.
        finishActivities(ShareFileActivityNew.class.getSimpleName(), ShareReceivedActivityNew.class.getSimpleName(),
                ShareWaitReceiveActivity.class.getSimpleName(), ShareWaitSendActivity.class.getSimpleName(), SharePrivatePasswordAcitivty.class.getSimpleName(),
                ShareSelectImagesActivity.class.getSimpleName(), ShareSelectVideosActivity.class.getSimpleName(),
                ShareSendActivityNew.class.getSimpleName());
        finish();
    }


    @Override
    public void showTasks(List<SendTaskModel> models) {
        // The whole list is replaced; the empty view is attached afterwards and the list scrolls
        // to the adapter's last index.
        adapter.replaceAll(models);
        waitSendList.setEmptyView(emptyView);
        waitSendList.getLayoutManager().scrollToPosition(adapter.lastIndex());

    }


    @Override
    public void onTaskChanged(boolean accepted, SendTaskModel task) {
        // The status is set to code 5 whether or not the task was accepted, but the list only
        // scrolls to the end when accepted is true.
        task.setStatus((byte) 5);
        adapter.upsert(task);
        waitSendList.checkIfEmpty();
        if (accepted) {
            waitSendList.getLayoutManager().scrollToPosition(adapter.lastIndex());
        }

    }

    @Override
    public void getVideo() {
        exitToShareHome();
    }

    @Override
    public void addTask(SendTaskModel task) {
        adapter.refreshItem(task);
    }

    @Override
    public SendTaskModel findTask(String fileId, String taskId) {
        // A null or empty fileId returns null without asking the adapter.
        if (TextUtils.isEmpty(fileId) || TextUtils.isEmpty(fileId)) {
            return null;
        }
        return adapter.findTask(fileId, taskId);
    }

    @Override
    public void removeTask(SendTaskModel task) {
        adapter.update(task);
    }

    @Override
    public void getSubtitleConfig() {
        // Runs the storage permission check and ignores its boolean result.
        reloadSubtitle();
    }

    @Override
    public void onPeerSeen(String pid) {

    }

    @Override
    public void onReceiveCancelled(String pid, String id) {
        // pid and id are passed to a SendTaskRunnable posted through MainThreadRunner instead of
        // being handled on the caller's thread.
        MainThreadRunner.getInstance().post(new SendTaskRunnable(this, pid, id));
    }

    @Override
    public void onSendCancelled(String pid, String id) {

    }

    @Override
    public void onSendPaused(String pid, String id) {

    }

    @Override
    public void onLinkCreated() {

    }

    @Override
    public void onLinkBroken(Neighbor neighbor) {
        // The share screens are closed first; loadSendTasks is then called, and its subscription
        // is bound to this activity's lifecycle.
        exitToShareHome();
        loadSendTasks();
    }

    @Override
    public void onTaskStateChanged(String pid, boolean deleted, String id) {

    }

    @Override
    public void onResumeRequested(String pid, String id) {

    }

    @Override
    public void onStatusesReceived(List<Status> status) {
        // The adapter is created in initViews, so statuses that arrive before then are dropped.
        if (adapter != null) adapter.syncStatuses(status);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The progress overlay handles the key first; when it consumes the key nothing else runs.
        if (progressHud.onKeyDown(keyCode, event)) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && (SenderManager.getInstance().getNeighbor() != null)) {
            //手机返回键
            Intent intent = new Intent(getApplicationContext(), ShareFileActivityNew.class);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Checks the write-storage permission and asks for it the first time it is missing.
     */
    public boolean reloadSubtitle() {
        boolean permission_check = PermissionUtils.hasPermission(AppContext.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns true only if the permission is already held; when a request is started here, the
        // method still returns false and the answer arrives in onRequestPermissionsResult.
        if (permission_check == false) {
            // After the first request the flag is set, so later calls show the no-permission toast
            // instead of asking again.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_STORAGE);
                FirstPermissionConfig.setFirstWriteSdPermission(true);
            } else {
                Toast.makeText(getApplicationContext(), getText(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int reqeustCode, String[] permissons, int[] grantResoults) {
        super.onRequestPermissionsResult(reqeustCode, permissons, grantResoults);
        switch (reqeustCode) {
            case PERMISSION_REQUEST_STORAGE:
                // Null results are skipped; otherwise the toast appears at most once, for the
                // first denied entry, and only if the permission is still missing.
                if (grantResoults != null) {
                    for (int i = 0; i < grantResoults.length; i++) {
                        if (grantResoults[i] != PackageManager.PERMISSION_GRANTED
                                && !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getApplicationContext(), getText(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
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
    protected void onDestroy() {
        super.onDestroy();
        // Each listener registered during setup is removed here; the server objects are
        // null-checked because initBus may not have run.
        LinkManager.getInstance().removeListener(this);
        if (socketClient != null) socketClient.stop();
        if (taskDispatcher != null) taskDispatcher.release();
        SenderManager.getInstance().removeListener(this);
    }


    @Override
    public void onMessage(ProtocolDecoder model) {

    }

    @Override
    public void onUdpMessage(UDPSocketMessage udp) {

    }

    @Override
    public void onUpdate() {
        // The screens are closed first, then the SenderManager singleton is asked to break the
        // link.
        exitToShareHome();
        SenderManager.getInstance().breakLink();
    }

    @Override
    public void onEvent(int code) {

    }

}
