/*
 * Lets the user pick videos to send to a connected peer, starting from one PlayFolder passed in
 * the intent. initViews builds a list adapter with no rows, and initListeners then queries the
 * folder's contents on a background executor and replaces the rows on the main thread. Sending
 * needs a connected neighbor, a non-empty selection and storage write permission before the
 * presenter receives the files. Leaving returns the adapter's selection under
 * resultSelectVideoKey. A result for requestCodeSelectVideo replaces the selection with the list
 * sent back.
 */
package com.evsatix.player.share.views.impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.fileshare.core.MainThreadRunner;
import com.evsatix.fileshare.sender.SenderManager;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.bean.IShareFile;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.common.BackgroundExecutor;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.player.models.impl.FolderScanModel;
import com.evsatix.player.share.contract.SharedListContract;
import com.evsatix.player.share.presenters.SendFilePresenter;
import com.evsatix.player.share.views.ShareTaskControlView;
import com.evsatix.player.share.views.adapters.VideoFolderAdapter;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;
import com.evsatix.player.widget.zoomtouchwindow.ZoomTouchWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareSelectVideosActivity extends BaseActivity<SharedListContract> implements ShareTaskControlView {
    public static final String extraP2pNeighborKey = "extra_p2p_p2pneighbor";

    public static final String resultSelectVideoKey = "result_select_video";
    public static final String extraVideosKey = "extra_videos";
    public static final String extraSelectFilesKey = "extra_select_files";

    /**
     * Checked in onActivityResult; a result with this code carries an updated selection back to
     * this screen.
     */
    public static final int requestCodeSelectVideo = 10010;

    @BindView(R.id.rl_videos)
    EmptyRecyclerView rlVideos;

    VideoFolderAdapter videoAdapter;
    @BindView(R.id.search_empty)
    View emptyView;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.cb_select_all)
    CheckBox selectAll;
    @BindView(R.id.iv_return)
    ImageView back;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;

    /**
     * Folder whose id drives the content query; the intent must supply it, since initListeners
     * calls getId on it.
     */
    private PlayFolder playFolder;
    private ArrayList<IShareFile> selectedFiles;



    @Inject
    SendFilePresenter selectPresenter;

    /**
     * Ties the permission prompt in getSubtitleConfig to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int permissionRequestCode = 17;

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_share_select_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // inject must run first so the base presenter field receives the injected instance rather
        // than null.
        presenter = selectPresenter;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves nothing beyond the superclass state; the folder and selection are read from the
        // intent again in initData.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only a warning: the screen still opens, and the send button repeats this check before
        // sending.
        if(SenderManager.getInstance().getNeighbor() == null){
            Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin),Toast.LENGTH_SHORT).show();
        }

        playFolder = getIntent().getParcelableExtra(extraVideosKey);
        selectedFiles = getIntent().getParcelableArrayListExtra(extraSelectFilesKey);
        // The caller may omit the selection extra, so an empty list is created and the later
        // size() and clear() calls have a list to work on.
        if(selectedFiles == null) {
            selectedFiles = new ArrayList<>();
        }
        setDisplayHomeAsUp(true);
    }

    /**
     * Source of the folder query run in initListeners.
     */
    private FolderScanModel playFolderRepository = new FolderScanModel();

    @Override
    protected void initListeners() {
        super.initListeners();
        // The query runs on BackgroundExecutor and its results are delivered on the main thread,
        // where the adapter can be changed. Each emitted list replaces all rows.
        playFolderRepository.queryFoldersByPath(playFolder.getId()).subscribeOn(Schedulers.from(BackgroundExecutor.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<PlayFolder>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<PlayFolder> playFolders) {
                videoAdapter.replaceAll(playFolders);
            }
        });

    }

    @Override
    protected void initViews() {
        super.initViews();

        // Built with a null row list; rows arrive later through replaceAll in initListeners, while
        // selectedFiles seeds the selection.
        videoAdapter = new VideoFolderAdapter(this, null, selectedFiles);
        rlVideos.setLayoutManager(new LinearLayoutManager(AppHelper.getContext()));
        rlVideos.setAdapter(videoAdapter);
        rlVideos.setEmptyView(emptyView);

        // The label is the ok string followed by the count in parentheses; with three preselected
        // files it ends in "(3)".
        send.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
        // Must exist before getSubtitleConfig runs, since that method reads progressHud whenever
        // the permission is missing.
        progressHud = new MoProgressHUD(this);
    }

    MoProgressHUD progressHud;

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is granted; otherwise it returns false. Before
     * any denial it asks the system for the permission. After a denial has set the first-request
     * flag, it shows a two-button dialog whose second button opens this app's settings page. No
     * second dialog is shown while one is showing.
     */
    final boolean getSubtitleConfig() {
        boolean flag = true;
        if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            flag = false;
            // first time request
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
            // permission was denied before
            else {
                if (!progressHud.isShow()) {
                    // The cancel listener is empty, so that button only dismisses the dialog.
                    progressHud.showTwoButton(getString(R.string.no_share_send_premission), getString(R.string.cancel), new MoProgressHUD.DismissClickListener() {
                                @Override
                                public void onDismiss(MoProgressHUD d) {
                                }
                            },
                            getString(R.string.request_write_setting), new MoProgressHUD.DismissClickListener() {
                                @Override
                                public void onDismiss(MoProgressHUD d) {
                                    reloadSubtitle();
                                }
                            });
                }
            }
        }
        return flag;
    }


    /**
     * Opens the system details page for this package so the permission can be granted by hand.
     */
    final void reloadSubtitle() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9 and above use the public app-details action with a package: URI. Older
            // releases name the settings app's details activity directly and pass the package name
            // as an extra.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName",
                        getPackageName());
            }
            // Launch failures, such as no matching activity, are caught below and only printed.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row toggles the checkbox itself and passes the new state to the adapter's
                // selectAll, keeping the box and the items in step.
                if(selectAll.isChecked()){
                    selectAll.setChecked(false);
                    videoAdapter.selectAll(false);
                }else {
                    selectAll.setChecked(true);
                    videoAdapter.selectAll(true);
                }
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards run in order: no neighbor shows a toast, an empty selection does nothing,
                // and missing permission defers to getSubtitleConfig. Only when all three pass
                // does the presenter get the adapter's selection.
                if(SenderManager.getInstance().getNeighbor() == null){
                    Toast.makeText(getApplicationContext(), getString(R.string.share_berak_link_aglin),Toast.LENGTH_SHORT).show();
                    return;
                }

                if(videoAdapter.getSelectedFiles().isEmpty())
                    return;

                if(getSubtitleConfig()){
                    selectPresenter.showSharedList(videoAdapter.getSelectedFiles());
                }
            }
        });

        videoAdapter.setSelectionCountListener(new ShareSelectVideosCountListener(this));

        // Row clicks go to ShareSelectVideosFolderSelectListener, which is given this activity.
        videoAdapter.setItemClickListener(new ShareSelectVideosFolderSelectListener(this));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the adapter's current selection with RESULT_OK, so leaving by this
                // button keeps the picks.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(ShareSelectVideosActivity.resultSelectVideoKey,
                        videoAdapter.getSelectedFiles());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    protected void showZoomWindow(String path, FragmentManager fragmentManager, View view, int layoutId){

        // The transaction is begun on fragmentManager before the null checks below, so a null
        // manager cannot reach them.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (fragmentManager != null && view != null) {
            final Bundle info = new Bundle();
            ArrayList<String> paths;
            // With an empty path the bundle stays empty, but the zoom fragment is still added.
            if (!TextUtils.isEmpty(path)){
                paths = new ArrayList<>();
                paths.add(path);

                final int[] startingLocation = new int[2];
                view.getLocationOnScreen(startingLocation);

                info.putStringArrayList("PATHS", paths);
                info.putIntArray("SCREEN_LOCATION", startingLocation);
                info.putInt("THUMBNAIL_WIDTH", view.getWidth());
                info.putInt("THUMBNAIL_HEIGHT", view.getHeight());
            }

            // Adds the zoom window over layoutId and names the back-stack entry with this class's
            // simple name.
            transaction.add(layoutId, ZoomTouchWindow.newInstance(info))
                    .addToBackStack(getClass().getSimpleName());

            transaction.commit();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for requestCodeSelectVideo replaces selectedFiles with the returned list and
        // hands it to the adapter. It then resyncs the label count and the select-all checkbox. A
        // result without that extra leaves everything unchanged.
        if(requestCode == requestCodeSelectVideo){
            ArrayList<IShareFile> fs = data.getParcelableArrayListExtra(ShareSelectVideosActivity.resultSelectVideoKey);
            if(fs!=null) {
                this.selectedFiles = fs;
                videoAdapter.setSelectedFiles(this.selectedFiles);
                send.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
                if (videoAdapter.areAllSelected())
                    selectAll.setChecked(true);
                else
                    selectAll.setChecked(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same result as the back button, so the system back key also reports the selection.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(ShareSelectVideosActivity.resultSelectVideoKey,
                videoAdapter.getSelectedFiles());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onStart3() {
        // Launches ShareWaitSendActivity when this callback fires.
        Intent intent = new Intent(getApplicationContext(),ShareWaitSendActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestRejected() {
        // Posted through MainThreadRunner so the toast is shown from the main thread.
        MainThreadRunner.getInstance().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.request_reject),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only permissionRequestCode is handled. A non-granted result while the permission is
        // still missing shows a toast and sets the first-request flag, so the next send attempt
        // shows the settings dialog instead of asking the system.
        switch (requestCode) {
            case permissionRequestCode:
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Toast.makeText(getApplicationContext(), getText(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
                                FirstPermissionConfig.setFirstWriteSdPermission(true);
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void getVideo(){
        // Resets the selection: empties the list, calls selectAll(false) on the adapter, hands it
        // the emptied list and sets the label count to "(0)".
        selectedFiles.clear();
        videoAdapter.selectAll(false);
        videoAdapter.setSelectedFiles(selectedFiles);
        send.setText(getString(R.string.ok) + "(" + selectedFiles.size() + ")");
    }

    /**
     * Returns true when any entry in folders has a share file whose path equals the share file
     * path of folder. Both arguments are cast to PlayFolder, entries with a null share file are
     * skipped, and a null list or null folder gives false. For example, with entries for paths /a
     * and /b and a folder for /b, the loop stops at the second entry and returns true.
     */
    public Boolean isSameFolder(ArrayList<IShareFile> folders,IShareFile folder){
        Boolean flag = false;
        if(folders != null && folder != null){
            for(IShareFile f : folders){
                if(((PlayFolder)f).getShareFile() != null && (((PlayFolder)f).getShareFile().getPath().equals(((PlayFolder)folder).getShareFile().getPath()))){
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
