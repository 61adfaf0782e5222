/*
 * Fragment that shows what this device has received, grouped by category, and whether a transfer
 * with a neighbor is in progress. The injected presenter loads the data and calls back into
 * showSizes, showSummary and showSelections to fill the tiles and summary text. initListeners
 * registers this fragment and shareHelper with the sharing singletons, and onDestroy removes the
 * same registrations. The link, neighbor and update callbacks post runnables through
 * MainThreadRunner. The transfer panel is rebuilt from whichever of SenderManager and NeighborLink
 * currently holds a neighbor. An RxBus subscription on "share_send_success" can clear the
 * selection.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bfmovies.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.evsatix.fileshare.core.LinkManager;
import com.evsatix.fileshare.core.ListenerHub;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.core.TransferNotifier;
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
import com.evsatix.fileshare.util.ReceiveServer;
import com.evsatix.player.PlayerApplication;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.bean.EventSend;
import com.evsatix.player.bean.ReceivedSumBean;
import com.evsatix.player.common.AppConstants;
import com.evsatix.player.share.contract.ReceivedContract;
import com.evsatix.player.share.presenters.ReceivedPresenter;
import com.evsatix.player.share.views.ShareSummaryView;
import com.evsatix.player.utils.MediaUtil;
import com.evsatix.player.widget.ShareBotomWidget;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 分享首页界面: shows the received files summary and the current transfer state
 */
public class ShareMainFragment extends BaseFragment<ReceivedContract> implements LinkManager.LinkListener, NeighborLink.NeighborListener, ApManager.ApListener, ReceiveServer.ReceiveServerListener, SenderManager.SenderListener, ShareSummaryView {

    public static final int TYPE_VIDEO = 10;
    public static final int TYPE_PICTURE = 11;
    public static final int TYPE_MUSIC = 12;
    public static final int TYPE_DOC = 13;
    private static final int REQUEST_APP_SETTINGS = 17;
    @BindView(R.id.receive_video)
    ShareBotomWidget receviedVideo;
    @BindView(R.id.receive_image)
    ShareBotomWidget recevieImage;
    @BindView(R.id.receive_musc)
    ShareBotomWidget receviedMusic;
    @BindView(R.id.receive_doc)
    ShareBotomWidget receviedDoc;
    @BindView(R.id.tv_files_count)
    TextView filesCount;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.help_tv)
    TextView helpTv;
    @BindView(R.id.ll_sended_layout)
    LinearLayout sendedLayout;
    @BindView(R.id.ll_no_send_layout_layout)
    LinearLayout noSendedLayout;
    @BindView(R.id.tv_no_send_des)
    TextView noSendDes;
    @BindView(R.id.ll_receve_des)
    LinearLayout recevieLayout;
    @BindView(R.id.ll_share_tranfering)
    LinearLayout llShareTranfering;
    @BindView(R.id.ll_share_no_tranfer)
    LinearLayout llShareNoTranfer;
    @BindView(R.id.tv_self_header)
    TextView tranferSelfHeader;
    @BindView(R.id.tv_other_header)
    TextView tranferOtherHeader;
    @BindView(R.id.tv_share_detail)
    TextView shareDetail;
    @BindView(R.id.tv_share_speed)
    TextView shareSpeed;
    @BindView(R.id.ll_share_speed)
    LinearLayout llShareSpeed;
    @Inject
    ReceivedPresenter presenter;
    /**
     * Each fragment instance has its own watcher. It is added to ListenerHub and TransferNotifier
     * in initListeners, removed in onDestroy, and gets its progress listener in initObservers.
     */
    private TransferWatcher shareHelper = TransferWatcher.create();

    /**
     * Factory that only returns a new instance with no arguments or state.
     */
    public static ShareMainFragment unselectAll() {
        return new ShareMainFragment();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The presenter must already be injected by initView, otherwise these calls throw
        // NullPointerException. Its results arrive through the ShareSummaryView callbacks below.
        presenter.loadReceived();
        presenter.clearSelection();
        presenter.refreshCounts();
        // Disables the opposite role's button: a neighbor on the receiving link disables Send, and
        // a neighbor on the sending side disables Receive. Nothing in this method enables them
        // again.
        if (NeighborLink.getInstance().getNeighbor() != null) {
            tvSend.setEnabled(false);
        }
        if (SenderManager.getInstance().getNeighbor() != null) {
            tvReceived.setEnabled(false);
        }
        // These five registrations on long-lived singletons are undone one for one in onDestroy.
        // Without that, the singletons would keep calling a destroyed fragment.
        ListenerHub.getInstance().addListener(shareHelper);
        TransferNotifier.getInstance().addListener(shareHelper);
        LinkManager.getInstance().addListener(this);
        SenderManager.getInstance().addListener(this);
        NeighborLink.getInstance().addListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the transfer panel each time the fragment becomes visible to the user, in
        // addition to the refresh in onResume.
        if (isVisibleToUser) {
            refreshTransferState();
        }
    }

    /**
     * Shows the transfer panel while a neighbor is connected, otherwise the idle panel
     */
    private void refreshTransferState() {
        // The sending side and the receiving link are checked separately. The idle panel shows
        // only when neither has a neighbor.
        Neighbor senderNeighbor = SenderManager.getInstance().getNeighbor();
        Neighbor receiveNeighbor = NeighborLink.getInstance().getNeighbor();
        if (senderNeighbor == null && receiveNeighbor == null) {
            llShareTranfering.setVisibility(View.GONE);
            llShareNoTranfer.setVisibility(View.VISIBLE);
        } else {
            // The local avatar comes from the application's head image index into
            // AppConstants.headImageResIds. An index outside that array throws
            // ArrayIndexOutOfBoundsException.
            tranferSelfHeader.setBackgroundResource(AppConstants.headImageResIds[((PlayerApplication) getContext().getApplicationContext()).getHeadImage()]);
            if (senderNeighbor != null) {
                // The speed row is hidden when the matching task queue is empty. This method only
                // ever hides it and never makes it visible.
                if (NotificationQueue.getInstance().size() == 0) {
                    llShareSpeed.setVisibility(View.GONE);
                }
                tranferOtherHeader.setBackgroundResource(AppConstants.headImageResIds[senderNeighbor.getHeaderIndex()]);
            }
            if (receiveNeighbor != null) {
                if (ReceiveTaskQueue.getInstance().size() == 0) {
                    llShareSpeed.setVisibility(View.GONE);
                }
                // When both sides have a neighbor, this assignment runs last, so the receiving
                // neighbor's avatar is the one shown.
                tranferOtherHeader.setBackgroundResource(AppConstants.headImageResIds[receiveNeighbor.getHeaderIndex()]);
            }
            llShareTranfering.setVisibility(View.VISIBLE);
            llShareNoTranfer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing again on resume picks up neighbors that connected or disconnected while the
        // fragment was paused.
        refreshTransferState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes exactly what initListeners added, on the same singletons.
        ListenerHub.getInstance().removeListener(shareHelper);
        TransferNotifier.getInstance().removeListener(shareHelper);
        LinkManager.getInstance().removeListener(this);
        SenderManager.getInstance().removeListener(this);
        NeighborLink.getInstance().removeListener(this);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Each click listener gets this fragment, so the handlers act on its views and state.
        historyTv.setOnClickListener(new OpenShareHistoryListener(this));
        helpTv.setOnClickListener(new OpenShareHelpListener(this));
        receviedVideo.setOnClickListener(new OpenReceivedVideosListener(this));
        recevieImage.setOnClickListener(new OpenReceivedImagesListener(this));
        receviedMusic.setOnClickListener(new OpenReceivedMusicsListener(this));
        tvSend.setOnClickListener(new SendClickListener(this));
        tvReceived.setOnClickListener(new ReceiveClickListener(this));
        receviedDoc.setOnClickListener(new OpenReceivedAppsListener(this));
        shareDetail.setOnClickListener(new ResumeWaitingTransfersListener(this));
        // Progress reported to shareHelper from ListenerHub and TransferNotifier reaches the
        // fragment through this listener.
        shareHelper.setListener(new ShareProgressListener(this));
    }

    /**
     * Creates intent for App Settings Activity to be used to launch SETTINGS Activity
     */
    private void openAppSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From GINGERBREAD onward, the standard app details action with a package: URI opens this
        // app's settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
        }
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // Injection must come before the assignment, or the base class would receive null.
        // Assigning to super.presenter gives the base class the same instance this class uses.
        component.inject(this);
        super.presenter = presenter;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share_main, container, false);
    }

    /**
     * Listener methods this fragment does not react to are left empty, down to onUdpMessage.
     */
    @Override
    public void onPeerSeen(String peerId) {

    }

    @Override
    public void onReceiveCancelled(String fileName, String peerId) {

    }

    @Override
    public void onSendCancelled(String fileName, String peerId) {

    }

    @Override
    public void onSendPaused(String fileName, String peerId) {

    }

    @Override
    public void onLinkCreated() {

    }

    @Override
    public void onLinkBroken(Neighbor neighbor) {
        //更新分享界面的状态信息
        MainThreadRunner.getInstance().post(new TransferIdleRunnable(this));
    }

    @Override
    public void onTaskStateChanged(String fileName, boolean isSend, String peerId) {

    }

    @Override
    public void onResumeRequested(String fileName, String peerId) {

    }

    @Override
    public void onStatusesReceived(List<Status> statuses) {

    }

    @Override
    public void onNeighborChanged(boolean isCreated, Neighbor neighbor) {
        //更新分享界面的状态信息
        MainThreadRunner.getInstance().post(new TransferIdleRetryRunnable(this));
    }

    @Override
    public void onMessage(ProtocolDecoder decoder) {

    }

    @Override
    public void onUdpMessage(UDPSocketMessage message) {

    }

    @Override
    public void onUpdate() {
        //更新分享界面的状态信息
        MainThreadRunner.getInstance().post(new TransferIdleDelayRunnable(this));
    }

    @Override
    public void onEvent(int state) {
        // Only states 1 and 11 are handled, and only while either side still has a neighbor. Every
        // other state is ignored.
        switch (state) {
            case 1:
            case 11: {
                Neighbor senderNeighbor = SenderManager.getInstance().getNeighbor();
                Neighbor receiveNeighbor = NeighborLink.getInstance().getNeighbor();
                if (senderNeighbor != null || receiveNeighbor != null) {
                    //更新分享界面的状态信息
                    MainThreadRunner.getInstance().post(new TransferIdleResumeRunnable(this));
                }
            }
            break;
        }
    }

    @Override
    public void showSizes(Map<String, Long> sizes) {
        // Entries are keyed by string category codes: "2" video, "4" picture, "3" music, "1" doc,
        // "5" app, "6" others. Each missing key counts as 0.
        Long videoSize = sizes.get(String.valueOf(2));
        Long pictureSize = sizes.get(String.valueOf(4));
        Long musicSize = sizes.get(String.valueOf(3));
        Long docSize = sizes.get(String.valueOf(1));
        Long appSize = sizes.get(String.valueOf(5));
        Long othersSize = sizes.get(String.valueOf(6));
        if (docSize == null) {
            docSize = (long) 0;
        }
        if (appSize == null) {
            appSize = (long) 0;
        }
        if (othersSize == null) {
            othersSize = (long) 0;
        }
        if (videoSize == null) {
            videoSize = (long) 0;
        }
        if (pictureSize == null) {
            pictureSize = (long) 0;
        }
        if (musicSize == null) {
            musicSize = (long) 0;
        }
        // The fourth tile combines three categories. For example, doc 2, app 3 and others 1 give
        // docSum 5 and othersSize 6, shown through count_others.
        long docSum = docSize + appSize;
        long temp = docSum;
        othersSize = othersSize + temp;
        String videoCount = String.format(getString(R.string.count_videos), videoSize);
        String pictureCount = String.format(getString(R.string.count_pictures), pictureSize);
        String musicCount = String.format(getString(R.string.count_music), musicSize);
        String docCount = String.format(getString(R.string.count_others), othersSize);
        receviedVideo.setShareText(videoCount);
        recevieImage.setShareText(pictureCount);
        receviedMusic.setShareText(musicCount);
        receviedDoc.setShareText(docCount);
    }

    @Override
    public void showSummary(ReceivedSumBean bean) {
        // A null bean counts as a sum of 0 and takes the else branch. Inside this branch bean is
        // non-null, so the null checks below always read from the bean.
        if ((bean != null ? bean.getSum() : 0) > 0) {
            sendedLayout.setVisibility(View.VISIBLE);
            noSendedLayout.setVisibility(View.GONE);
            recevieLayout.setVisibility(View.VISIBLE);
            String num = String.valueOf(bean != null ? bean.getNum() : 0);
            String size = bean != null ? MediaUtil.formatSize(bean.getSize()) : "0";
            String showStr = String.format(getString(R.string.share_main_fragment_files_count), num, size);
            // Colors the size text at its first occurrence in the formatted string, from start for
            // size.length() characters, leaving the file count uncolored.
            int start = showStr.indexOf(size);
            int end = start + size.length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(showStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme_color_2));
            spannableStringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            filesCount.setText(spannableStringBuilder);
        } else {
            // With nothing received, the summary views are hidden and filesCount shows a fixed
            // line in place of the count.
            sendedLayout.setVisibility(View.GONE);
            recevieLayout.setVisibility(View.GONE);
            noSendedLayout.setVisibility(View.VISIBLE);
            noSendDes.setText(getString(R.string.face_to_face_file_transfer_does_not_consume_data));
            filesCount.setText(getString(R.string.face_to_face_file_transfer_conserves_time_and_data));
        }
    }

    @Override
    public void showSelections(Map<String, Boolean> selections) {
        // Uses the same string category codes as showSizes. A missing entry means no red dot for
        // that category.
        Boolean video = selections.get(String.valueOf(2));
        Boolean picture = selections.get(String.valueOf(4));
        Boolean music = selections.get(String.valueOf(3));
        Boolean doc = selections.get(String.valueOf(1));
        Boolean app = selections.get(String.valueOf(5));
        Boolean otheres = selections.get(String.valueOf(6));
        if (doc == null) {
            doc = false;
        }
        if (app == null) {
            app = false;
        }
        if (otheres == null) {
            otheres = false;
        }
        receviedVideo.setShowRed(video == null ? false : video);
        recevieImage.setShowRed(picture == null ? false : picture);
        receviedMusic.setShowRed(music == null ? false : music);
        // The combined tile shows a red dot if any one of doc, app or others is flagged, matching
        // how showSizes merges those three.
        receviedDoc.setShowRed(otheres || doc || app);
    }

    /**
     * The RxBus handler runs on the main thread for events tagged "share_send_success".
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("share_send_success")}
    )
    public void sendSuccess(EventSend send) {
        // Only events flagged for refresh reset the presenter's selection; the rest are ignored.
        if (send.isRefresh()) {
            presenter.clearSelection();
        }
    }
}
