/*
 * Lets the user pick files from tabbed pages to share with a linked peer, and shows a draggable
 * floating counter of queued transfer tasks. Setup starts a receive server and an AP manager and
 * registers this activity with them and with the link and sender singletons; onDestroy unregisters
 * from the link and sender singletons, stops the server and releases the AP manager. Pager
 * fragments report choices through updateSelection, updateSelectionSynced and selectAllFiles,
 * which share selectedFiles and refresh the confirm label. A broken link or an update callback
 * closes every activity of the share flow.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.widget.RoundImageView;
import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.TransferWatcher;
import com.evsatix.fileshare.download.NeighborLink;
import com.evsatix.fileshare.download.ReceiveTaskQueue;
import com.evsatix.fileshare.protocol.model.Neighbor;
import com.evsatix.fileshare.protocol.model.Status;
import com.evsatix.fileshare.protocol.model.UDPSocketMessage;
import com.evsatix.fileshare.protocol.v2.ProtocolDecoder;
import com.evsatix.fileshare.sender.NotificationQueue;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.fileshare.util.ApManager;
import com.evsatix.fileshare.util.AppContext;
import com.evsatix.fileshare.util.FileScanner;
import com.evsatix.fileshare.util.ReceiveServer;
import com.evsatix.player.MainActivity;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.ShareFilesContract;
import com.evsatix.player.share.presenters.SendFilesPresenter2;
import com.evsatix.player.share.views.ShareControlView;
import com.evsatix.player.share.views.adapters.ShareTabsPagerAdapter;
import com.evsatix.player.share.views.impl.ShareImageView;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.smarttablayout.SmartTabLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements many listener interfaces, but most callbacks have empty bodies; only onLinkBroken and
 * onUpdate react to link or server events, and getVideo, reloadSubtitle and getSubtitleConfig
 * handle the ShareControlView calls.
 */
public class ShareFileActivityNew extends BaseActivity<ShareFilesContract> implements View.OnTouchListener, LinkManager.LinkListener, ApManager.ApListener, ReceiveServer.ReceiveServerListener, SenderManager.SenderListener, ShareControlView {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout tabStrip;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.cb_select_all)
    CheckBox selelctAll;
    @BindView(R.id.self_headimg)
    RoundImageView selfHeadimg;
    @BindView(R.id.other_headimg)
    RoundImageView otherHeadimg;
    @BindView(R.id.ll_send_layout)
    LinearLayout sendLayout;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.iv_break_line)
    ImageView breakLine;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_curent_send)
    TextView quickNum;
    @BindView(R.id.iv_link_status)
    ImageView linkStatus;

    /**
     * Supplies the tab fragments; findPagerFragment reads its fragment manager by reflection, and
     * reloadSubtitle walks its fragments.
     */
    ShareTabsPagerAdapter pagerAdapter;

    /**
     * Checked first in onKeyDown so an open dialog consumes key presses, and checked in
     * checkStoragePermission so the permission dialog is not shown twice.
     */
    MoProgressHUD progressHud;
    /**
     * The current selection, kept free of entries that share a path by the add guards in
     * updateSelection and updateSelectionSynced; setSelectedFiles replaces it with the caller's
     * list.
     */
    ArrayList<IShareFile> selectedFiles = new ArrayList<>();

    /**
     * Registered with ListenerHub in initViews; its listener is set in initListeners and cleared
     * in onDestroy.
     */
    private TransferWatcher shareController = TransferWatcher.create();

    /**
     * Full display size in pixels, filled by setupDisplayMetrics and used by onTouch to snap the
     * counter to a screen side.
     */
    float screenWidth;
    private float screenHeight;
    /**
     * Drag states for the counter: onTouch moves or snaps the view only while the state is IDLE,
     * and a tap turns IDLE into SETTLED and ARMED into DRAGGING.
     */
    private static final int STATE_IDLE = 0x0;
    private static final int STATE_ARMED = 0x1;
    private static final int STATE_DRAGGING = 0x2;
    private static final int STATE_SETTLED = 0x3;

    // Minimum distance of the floating counter from the top and bottom screen edges
    private static final float EDGE_MARGIN = DensityUtil.dp2px(55.0F);

    /**
     * lastRaw holds the pointer position of the previous event so each move applies only the
     * delta; startRaw holds the ACTION_DOWN position so ACTION_UP can tell a tap from a drag.
     */
    private float lastRawX, lastRawY;
    private float startRawX, startRawY;

    int dragState = STATE_IDLE;

    /**
     * Injected in initContentView and installed there as the base class presenter.
     */
    @Inject
    SendFilesPresenter2 presenter32;

    public static final int MODE_FIRST = 0x0a;
    public static final int MODE_SECOND = 0X0b;
    public static final int MODE_THIRD = 0X0c;
    public static final int MODE_FOURTH = 0X0d;

    /**
     * Request code shared by checkStoragePermission and onRequestPermissionsResult; results with
     * any other code are ignored.
     */
    private static final int PERMISSION_REQUEST_STORAGE = 0x11;

    /**
     * Created together in setupFileShare; startConnection does nothing unless all three are
     * non-null.
     */
    ReceiveServer socketManager;
    ApManager transferManager;
    FileScanner fileScanner;


    /**
     * The injection must run first, because presenter32 stays null until the component fills it.
     */
    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        this.presenter = presenter32;
    }

    /**
     * Keeps the screen on while this window is visible, so the display does not sleep during a
     * transfer.
     */
    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_select_file_new);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Registers on the link and sender singletons after the share components are running; both
     * registrations are undone in onDestroy.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setupFileShare();
        LinkManager.getInstance().addListener(this);
        SenderManager.getInstance().addListener(this);
    }

    /**
     * Builds and starts the receive server and AP manager, then subscribes this activity to both;
     * onDestroy stops the server and releases the AP manager.
     */
    private void setupFileShare() {
        socketManager = new ReceiveServer(AppContext.getInstance());
        fileScanner = new FileScanner(getApplicationContext());
        transferManager = new ApManager();
        socketManager.start();
        transferManager.start();
        socketManager.addListener(this);
        transferManager.addListener(this);
    }

    /**
     * Shows a relink hint when no sender neighbor exists, builds the tabs and sizes the floating
     * counter from the current queue.
     */
    @Override
    protected void initViews() {
        super.initViews();
        if (SenderManager.getInstance().getNeighbor() == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin), Toast.LENGTH_SHORT).show();
        }

        progressHud = new MoProgressHUD(this);

        // init pager adapter
        pagerAdapter = new ShareTabsPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        // Screen size must be known before the counter can be dragged, since onTouch snaps against
        // it.
        setupDisplayMetrics();
        pager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current tab alive, so tab fragments are not
        // destroyed while the user switches tabs.
        pager.setOffscreenPageLimit(4);

        tabStrip.setViewPager(pager);

        refreshSendCount();

        ListenerHub.getInstance().addListener(shareController);

    }

    private void setupDisplayMetrics() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        quickNum.getViewTreeObserver().addOnGlobalLayoutListener(new ShareFileLayoutListener(this));


    }

    /**
     * Shows the send queue size when a sender neighbor exists, then the receive queue size when a
     * receiving neighbor exists, so with both set the receive queue wins. Example: send queue 3,
     * receive queue 0, both neighbors present gives text "0" and the counter hidden. With neither
     * neighbor the counter is left as it was.
     */
    private void refreshSendCount() {
        Neighbor sendNeighbor = SenderManager.getInstance().getNeighbor();
        Neighbor recvNeighbor = NeighborLink.getInstance().getNeighbor();
        if (sendNeighbor != null) {
            quickNum.setText(String.valueOf(NotificationQueue.getInstance().size()));
            quickNum.setVisibility(NotificationQueue.getInstance().size() > 0 ? View.VISIBLE : View.GONE);
        }
        if (recvNeighbor != null) {
            quickNum.setText(String.valueOf(ReceiveTaskQueue.getInstance().size()));
            quickNum.setVisibility(ReceiveTaskQueue.getInstance().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Returns true only when write storage permission is held. Otherwise it returns false after
     * either asking the system for the permission, while the first-denial flag is unset, or
     * showing a two-button dialog (cancel or open settings) if the HUD is not already showing;
     * onRequestPermissionsResult sets that flag after a denial.
     */
    final boolean checkStoragePermission() {
        boolean checkResult = true;
        if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);

            } else {
                if (!progressHud.isShow()) {
                    progressHud.showTwoButton(getString(R.string.no_share_send_premission),
                            getString(R.string.cancel), new NoPermissionClickListener(this),
                            getString(R.string.request_write_setting), new DismissAfterActionListener(this));

                }
            }
            checkResult = false;
        }
        return checkResult;
    }


    /**
     * Opens this app's details page in system settings, with the new-task flag; on API 8 and below
     * it targets the legacy installed-app-details screen instead. Any exception, such as no
     * activity to handle the intent, is only printed.
     */
    final void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The counter gets both a click listener and onTouch; onTouch returns true for all events
     * except a tap release, for which it returns false.
     */
    @Override
    protected void initListeners() {
        super.initListeners();
        select.setOnClickListener(new ShareSelectedClickListener(this));
        llAllSelect.setOnClickListener(new SelectAllClickListener(this));
        breakLine.setOnClickListener(new BreakConfirmClickListener(this));
        ivReturn.setOnClickListener(new OpenMainClickListener(this));
        quickNum.setOnClickListener(new ShareActionClickListener(this));
        quickNum.setOnTouchListener(this);
        // TransferWatcher
        shareController.setListener(new ProgressListener(this));

    }

    /**
     * Closes every share screen by simple class name, including this one, then also calls finish()
     * on this instance directly.
     */
    final void finishShareFlow() {
        finishActivities(ShareFileActivityNew.class.getSimpleName(), ShareReceivedActivityNew.class.getSimpleName(),
                ShareWaitReceiveActivity.class.getSimpleName(), ShareWaitSendActivity.class.getSimpleName(),
                SharePrivatePasswordAcitivty.class.getSimpleName(), ShareSelectImagesActivity.class.getSimpleName(),
                ShareSelectVideosActivity.class.getSimpleName(), ShareSendActivityNew.class.getSimpleName());
        finish();
    }


    /**
     * Starts the waiting-send screen when a sender neighbor exists and the waiting-receive screen
     * when a receiving neighbor exists; with both, both are started and the receive screen,
     * started second, ends on top. With neither, nothing opens.
     */
    final void openWaitingScreen() {
        Neighbor sendNeighbor = SenderManager.getInstance().getNeighbor();
        Neighbor recvNeighbor = NeighborLink.getInstance().getNeighbor();
        if (sendNeighbor != null) {
            startActivity(new Intent(getApplicationContext(), ShareWaitSendActivity.class));

        }
        if (recvNeighbor != null) {
            startActivity(new Intent(getApplicationContext(), ShareWaitReceiveActivity.class));

        }
    }

    /**
     * Runs ShareFileOnSubscribe on the shared background executor and delivers its result to
     * ShareFileSubscriber on the main thread.
     */
    final void startConnection() {
        if (transferManager != null && fileScanner != null && socketManager != null) {

            Observable
                    .create(new ShareFileOnSubscribe(this))
                    .subscribeOn(Schedulers.from(BackgroundExecutor.getInstance()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareFileSubscriber(this));
        }
    }

    /**
     * Picks the user's own avatar: -1 means none chosen yet, so a random index from 0 to 11 is
     * drawn and stored in the application so later screens reuse it. The peer avatar is set only
     * when a sender neighbor exists.
     */
    @Override
    protected void initData() {
        super.initData();
        int headImgIndex = ((PlayerApplication) getApplicationContext()).getHeadImage();
        if (headImgIndex == -1) {
            Random random = new Random();
            headImgIndex = random.nextInt(12);
            ((PlayerApplication) getApplicationContext()).setHeadImage(headImgIndex);
        }
        Glide.with(getApplicationContext()).load(AppConstants.headImageResIds[headImgIndex]).into(selfHeadimg);
        if (SenderManager.getInstance().getNeighbor() != null)
            otherHeadimg.setImageResource(AppConstants.headImageResIds[SenderManager.getInstance().getNeighbor().headerIndex]);
    }


    public void setSelectAll(boolean flag) {
        selelctAll.setChecked(flag);
    }

    /**
     * Returns the live list, so callers that change it change the activity's selection.
     */
    public ArrayList<IShareFile> getSelectedFiles() {
        return selectedFiles;
    }


    /**
     * Finds the fragment shown at the pager's current page by calling FragmentPagerAdapter's
     * private makeFragmentName and reading its mFragmentManager through reflection. Both are
     * looked up on the adapter's direct superclass, so the adapter must extend
     * FragmentPagerAdapter directly. The page position serves as the item id in the tag, and the
     * null receiver in invoke requires the method to be static. Any of the five caught reflection
     * errors is printed and null is returned.
     */
    public static Fragment findPagerFragment(ViewPager viewPager, FragmentPagerAdapter fragmentPagerAdapter) {
        Fragment fragment = null;

        try {
            Method method = null;
            String tag = "";
            Field field = null;

            method = fragmentPagerAdapter.getClass().getSuperclass().getDeclaredMethod(
                    "makeFragmentName", int.class, long.class);

            field = fragmentPagerAdapter.getClass().getSuperclass().getDeclaredField("mFragmentManager");
            field.setAccessible(true);
            FragmentManager fm = (FragmentManager) field.get(fragmentPagerAdapter);

            method.setAccessible(true);
            tag = (String) method.invoke(null, viewPager.getId(),
                    (long) (viewPager.getCurrentItem()));

            fragment = fm.findFragmentByTag(tag);


        } catch (NoSuchMethodException e) {

            e.printStackTrace();

        } catch (IllegalArgumentException e) {

            e.printStackTrace();

        } catch (IllegalAccessException e) {

            e.printStackTrace();

        } catch (InvocationTargetException e) {

            e.printStackTrace();

        } catch (NoSuchFieldException e) {

            e.printStackTrace();
        }


        return fragment;
    }

    /**
     * Same selection update as updateSelection, and also sets the select-all checkbox to the
     * caller's value rather than computing it from the list.
     */
    public void updateSelectionSynced(boolean isSelectAll, boolean selected, IShareFile record) {

        if (selected) {
            // A record counts as present if it is equal to a list entry or shares a non-null path
            // with one, so one file reached through two objects is added once.
            if (!selectedFiles.contains(record) && !containsFile(selectedFiles, record)) {
                selectedFiles.add(record);
            }
        } else {
            if (selectedFiles.contains(record) || containsFile(selectedFiles, record)) {
                // remove(record) only drops an equal entry; the scan below also drops an entry
                // that matches by identity or path. Example: the list holds A with path p, and
                // record B also has path p but is not equal to A; remove(B) does nothing and the
                // scan removes A.
                selectedFiles.remove(record);

                Iterator<IShareFile> iterator = selectedFiles.iterator();
                IShareFile item = null;
                while (iterator.hasNext()) {
                    item = iterator.next();
                    if (item == record
                            || item.getPath() != null && record.getPath() != null && item.getPath().equals(record.getPath())) {
                        selectedFiles.remove(item);
                        // Stopping right after the list's own remove keeps the iterator from being
                        // advanced over a modified list, which would throw
                        // ConcurrentModificationException.
                        break;
                    }


                }
            }

        }
        selelctAll.setChecked(isSelectAll);
        select.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");

    }

    /**
     * Adds or removes one record under the same identity-or-path matching as updateSelectionSynced
     * and refreshes the confirm label with the new count, leaving the select-all checkbox alone.
     */
    public void updateSelection(boolean selected, IShareFile record) {

        if (selected) {
            if (!selectedFiles.contains(record) && !containsFile(selectedFiles, record)) {
                selectedFiles.add(record);
            }
        } else {

            if (selectedFiles.contains(record) || containsFile(selectedFiles, record)) {
                selectedFiles.remove(record);

                Iterator<IShareFile> iterator = selectedFiles.iterator();
                IShareFile item = null;
                while (iterator.hasNext()) {
                    item = iterator.next();
                    if (item == record
                            || item.getPath() != null && record.getPath() != null && item.getPath().equals(record.getPath())) {
                        selectedFiles.remove(item);
                        break;
                    }

                }
            }

        }
        select.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
    }


    /**
     * Applies one selected state to every IShareFile in the list, skipping PlayFolder entries of
     * kind 1101 or 11003 and ignoring elements of other types. With a null list only the checkbox
     * is updated.
     */
    public void selectAllFiles(boolean isSelecedAll, List list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Object obj = list.get(i);
                if (obj instanceof IShareFile) {
                    if (!(obj instanceof PlayFolder)
                            || ((PlayFolder) obj).getKind() != 1101 && ((PlayFolder) obj).getKind() != 11003) {
                        updateSelection(isSelecedAll, (IShareFile) obj);
                    }
                }
            }
            select.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
        }
        selelctAll.setChecked(isSelecedAll);
    }


    /**
     * Forwards results only to the fragment on the current page, because the result is not routed
     * to pager fragments on its own.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = findPagerFragment(pager, pagerAdapter);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Adopts the caller's list as the selection; null becomes a new empty list so later size and
     * add calls keep working.
     */
    public void setSelectedFiles(ArrayList<IShareFile> selectedFiles) {
        this.selectedFiles = selectedFiles == null ? new ArrayList<IShareFile>() : selectedFiles;
        select.setText(getString(R.string.ok) + "(" + this.selectedFiles.size() + ")");
    }


    /**
     * The empty callbacks in this class deliberately ignore their events here.
     */
    @Override
    public void onPeerSeen(String remoteAddress) {
    }

    @Override
    public void onLinkCreated() {
        // nothing
    }

    /**
     * finish() does not end this call at once, so startConnection still runs with the share
     * components created at setup.
     */
    @Override
    public void onLinkBroken(Neighbor peer) {
        finishShareFlow();
        startConnection();
    }

    @Override
    public void onReceiveCancelled(String remoteAddress, final String note) {
    }

    @Override
    public void onSendPaused(String peerAddress, String taskId) {

    }

    @Override
    public void onResumeRequested(String peerAddress, String taskId) {

    }


    @Override
    public void onTaskStateChanged(final String remoteAddress, final boolean isAdded, final String taskId) {
    }


    @Override
    public void onSendCancelled(final String remoteAddress, final String taskId) {
    }

    @Override
    public void onStatusesReceived(List<Status> data) {

    }


    /**
     * Opens the waiting-send screen, then empties the selection.
     */
    @Override
    public void getVideo() {

        startActivity(new Intent(getApplicationContext(), ShareWaitSendActivity.class));
        selectedFiles.clear();
    }

    /**
     * Empties the selection and tells each image fragment to end its selection mode. With no
     * fragments it returns before the confirm label is updated.
     */
    @Override
    public void reloadSubtitle() {

        selectedFiles.clear();
        List<Fragment> fragments = pagerAdapter.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof ShareImageView) {
                ((ShareImageView) fragment).finishSelect();
            }
        }
        select.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
    }

    /**
     * Posts the toast runnable through MainThreadRunner so it runs on the UI thread whatever
     * thread calls this.
     */
    @Override
    public void getSubtitleConfig() {

        MainThreadRunner.getInstance().post(new ShareRejectToastRunnable(this));
    }


    public void setSendLayoutVisible(boolean visible) {
        sendLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Matches by path only: returns false for a null list, null record or record with a null path,
     * and entries with a null path never match. Returns at the first match.
     */
    public Boolean containsFile(ArrayList<IShareFile> list, IShareFile record) {
        Boolean contain = false;
        if (list != null && record != null && record.getPath() != null) {
            Iterator<IShareFile> iterator = list.iterator();
            IShareFile item = null;
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item.getPath() != null)
                    if (item.getPath().equals(record.getPath())) {
                        contain = true;
                        return contain;
                    }
            }
        }
        return contain;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The HUD gets the key first. Back with a sender neighbor present opens MainActivity with
     * fragment switch extras (index 2) and reports the key as handled, so this activity is not
     * finished; other keys take the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (progressHud.onKeyDown(keyCode, event)) {
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                && SenderManager.getInstance().getNeighbor() != null) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("extra_swith_fragment", true);
            intent.putExtra("extra_swith_fragment_index", 2);
            startActivity(intent);
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The receive server and AP manager are stopped here, and the watcher's listener is cleared so
     * its progress events no longer reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LinkManager.getInstance().removeListener(this);
        if (socketManager != null) {
            socketManager.stop();
        }
        if (transferManager != null)
            transferManager.release();
        SenderManager.getInstance().removeListener(this);
        shareController.setListener(null);
    }

    /**
     * Drags the counter with raw screen coordinates and snaps it on release. Horizontal snap
     * compares the view center with half the screen: width 1080, view width 200, x 300 gives
     * center 400 < 540, so x 0; x 600 gives 700, so x 880. Vertically the view is kept EDGE_MARGIN
     * from both edges: height 1920, view height 100, margin 165, y 1700 gives bottom 1800 > 1755,
     * so y 1655.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float viewX = v.getX();
        float viewY = v.getY();
        float rawX = event.getRawX();
        float rawY = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                {
                    lastRawX = rawX;
                    lastRawY = rawY;
                    startRawX = rawX;
                    startRawY = rawY;
                    break;
                }
            }
            case MotionEvent.ACTION_MOVE: {

                // Delta from the previous event, not from the press point, so the view follows the
                // finger without drift.
                float travelX = rawX - lastRawX;
                float desX = viewX + travelX;
                float travelY = rawY - lastRawY;
                float desY = viewY + travelY;

                if (dragState == STATE_IDLE) {
                    animateToPosition(quickNum, viewX, viewY, desX, desY, 0);
                }

                lastRawX = rawX;
                lastRawY = rawY;

                break;
            }
            case MotionEvent.ACTION_UP: {
                float comfortLoc;
                // Integer half of the width, since getWidth returns an int.
                if (v.getWidth() / 2 + viewX < screenWidth / 2.0f)
                    comfortLoc = 0;
                else
                    comfortLoc = screenWidth - v.getWidth() - 0;
                float comfortLocY;
                if (viewY < EDGE_MARGIN)
                    comfortLocY = EDGE_MARGIN;
                else if ((v.getHeight() + viewY) > (screenHeight - EDGE_MARGIN)) {
                    comfortLocY = screenHeight - EDGE_MARGIN - v.getHeight();
                } else {
                    comfortLocY = viewY;
                }

                if (dragState == STATE_IDLE) {
                    animateToPosition(quickNum, viewX, viewY, comfortLoc, comfortLocY, 0);
                }

                // Treated as a tap when the last recorded position lies within one pixel of the
                // press point on both axes; a press with no moves always passes because lastRaw
                // still equals startRaw. The tap returns false instead of true.
                if (Math.abs(lastRawX - startRawX) < 1.0f && Math.abs(lastRawY - startRawY) < 1.0f) {
                    if (dragState == STATE_IDLE) {
                        dragState = STATE_SETTLED;
                    }

                    if (dragState == STATE_ARMED) {
                        dragState = STATE_DRAGGING;
                    }

                    openWaitingScreen();

                    return false;
                }

                break;
            }
        }

        return true;
    }

    /**
     * Animates translationX and translationY together; every caller passes duration 0, so the view
     * lands on the target at once.
     */
    void animateToPosition(Object target, float fromX, float fromY, float desX, float desY, long duration) {
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(target, "translationX", fromX, desX);
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(target, "translationY", fromY, desY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animation1, animation2);
        animatorSet.setDuration(duration);
        animatorSet.start();
        animatorSet.addListener(new ShareFileAnimatorListener(this));
    }


    /**
     * On a denial while the permission is still missing, shows a toast and sets the first-denial
     * flag, so the next checkStoragePermission shows the settings dialog instead of the system
     * prompt. It stops after the first denied entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_STORAGE:

                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(getApplicationContext(), getText(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
                            FirstPermissionConfig.setFirstWriteSdPermission(true);
                            break;
                        }
                    }
                }
                break;
        }

    }


    @Override
    public void onEvent(int Progress) {

    }

    @Override
    public void onMessage(ProtocolDecoder request) {

    }

    /**
     * Closes the share flow and breaks the sender link.
     */
    @Override
    public void onUpdate() {

        finishShareFlow();
        SenderManager.getInstance().breakLink();
    }


    @Override
    public void onUdpMessage(UDPSocketMessage udpRequest) {
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    /**
     * Repeats the relink hint from initViews when the activity is restored without a sender
     * neighbor.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        if (SenderManager.getInstance().getNeighbor() == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin), Toast.LENGTH_SHORT).show();
        }
    }
}
