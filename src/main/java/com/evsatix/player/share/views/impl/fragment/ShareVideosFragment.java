/*
 * Lists video folders for sharing and keeps a hosting ShareFileActivityNew's selected files in
 * step with them. loadData starts the injected FolderListPresenter's startShare when write-storage
 * permission is held or is first being requested. Otherwise it shows a dialog wired to
 * VideoPermissionDeniedListener and VideoSettingsClickListener. showFolders fills the list. Folder
 * checks go through ShareVideosFolderListener and row taps through ShareVideosItemClickListener.
 * Selections made in another screen return through onActivityResult.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.StartShareContract;
import com.evsatix.player.share.presenters.FolderListPresenter;
import com.evsatix.player.share.views.ShareFoldersPresenterView;
import com.evsatix.player.share.views.adapters.SelectableFolderAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareVideosFragment extends BaseShareFragment<StartShareContract> implements ShareFoldersPresenterView {
    /**
     * Request codes that ShareVideosItemClickListener uses to open the video picker and the
     * private-password screen.
     */
    public static final int REQUEST_SELECT_VIDEOS = 2002;
    public static final int REQUEST_PRIVATE_PASSWORD = 2003;
    /**
     * Matched in onRequestPermissionsResult against the request made in loadData.
     */
    private static final int requestCode = 18;
    @Inject
    FolderListPresenter videosPresenter;
    @BindView(R.id.rl_apps)
    EmptyRecyclerView erApps;
    @BindView(R.id.search_empty)
    View emptyView;
    SelectableFolderAdapter adapter;
    /**
     * Whether every folder is selected. It is written by setAllSelected and
     * ShareVideosFolderListener and read when the page's visibility changes.
     */
    boolean selected;
    /**
     * Created in initListeners; loadData, the dialog listeners and the loading callbacks all
     * dereference it.
     */
    MoProgressHUD progressHud;
    /**
     * Set whenever loadData starts loading, including while the first permission request is
     * pending, and cleared on a denial. onResume reloads only while it is true.
     */
    private boolean permissionGranted;

    public static ShareVideosFragment newInstance() {
        return new ShareVideosFragment();
    }

    @Override
    protected void initView() {
        component.inject(this);
        // Injection must come first, since videosPresenter is null until component.inject runs.
        presenter = videosPresenter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        progressHud = new MoProgressHUD(getContext());
        adapter = new SelectableFolderAdapter(getContext(), null);
        erApps.setLayoutManager(new LinearLayoutManager(AppHelper.getContext()));
        erApps.setAdapter(adapter);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Both listeners need the adapter created in initListeners. Checks go to the activity's
        // selection, and taps may open another screen.
        adapter.setSelectionListener(new ShareVideosFolderListener(this));
        adapter.setItemClickListener(new ShareVideosItemClickListener(this));
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share_videos, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Once a load has started and the permission is held, each resume without pendingLoad
            // calls startShare again, for example when returning from the video picker.
            if (permissionGranted && !pendingLoad)
                presenter.startShare();
        }

    }

    @Override
    public void showFolders(List<PlayFolder> folders) {
        adapter.replaceAll(folders);
        // The empty view is attached after the folders are replaced. loadData attaches it itself
        // only on the dialog path.
        erApps.setEmptyView(emptyView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data is used, and its result_select_video list replaces the
        // activity's selected files. The request code is not checked, so any such result is read
        // the same way.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList results = data.getParcelableArrayListExtra("result_select_video");
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof ShareFileActivityNew) {
                    ((ShareFileActivityNew) activity).setSelectedFiles(results);

                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ShareVideosFragment.requestCode:
                // A result passes if it is granted or the permission is already held. The first
                // failure shows a toast, clears permissionGranted, sets the first-write flag so
                // later loads show the settings dialog, and returns. A null or empty array skips
                // the loop.
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED ||
                                PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            continue;
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.no_share_send_premission), Toast.LENGTH_LONG).show();
                            permissionGranted = false;
                            FirstPermissionConfig.setFirstWriteSdPermission(true);
                            return;
                        }
                    }

                }

                // Reached when all results passed. Because loadData already called startShare
                // while asking, a grant starts a second load.
                presenter.startShare();
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ShareFileActivityNew) {
            ShareFileActivityNew shareFileActivityNew = (ShareFileActivityNew) activity;
            // A hidden page always reports false, and a visible one reports its own selected flag.
            shareFileActivityNew.setSelectAll(isVisibleToUser == false ? false : selected);
            shareFileActivityNew.setSendLayoutVisible(true);
        }
    }

    @Override
    protected void loadData() {
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // permissionGranted lets onResume reload later.
            presenter.startShare();
            permissionGranted = true;
        } else {
            // Asked only while the first-write flag is false; a denial sets it, so later calls go
            // to the dialog branch.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
                // loading goes on while the permission request is pending
                presenter.startShare();
                permissionGranted = true;
            } else {
                // permission is reject
                if (!progressHud.isShow()) {
                    // The isShow check stops repeated calls from reopening the dialog. Each of its
                    // two buttons dismisses it through its listener.
                    progressHud.showTwoButton(getString(R.string.no_share_send_premission), getString(R.string.cancel), new VideoPermissionDeniedListener(this), getString(R.string.request_write_setting), new VideoSettingsClickListener(this));
                }
                // The empty view is attached here because no load is started on this path.
                erApps.setEmptyView(emptyView);
            }
        }


    }

    /**
     * Opens this app's details page in system settings for VideoSettingsClickListener. The two SDK
     * branches together cover every level, and any failure is printed and ignored.
     */
    final void openAppSettings() {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 9) {
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                i.setAction(Intent.ACTION_VIEW);
                i.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                i.putExtra("com.android.settings.ApplicationPkgName",
                        getContext().getPackageName());
            }
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setAllSelected(boolean isAllSelected) {
        // Checks or clears every folder and gives the activity all folders from getFolders with
        // the new state. The state is then recorded for setUserVisibleHint.
        adapter.selectAll(isAllSelected);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ShareFileActivityNew) {
            ((ShareFileActivityNew) activity).selectAllFiles(isAllSelected, adapter.getFolders());

        }
        selected = isAllSelected;
    }

    @Override
    public void finishSelect() {
        // Clears only the adapter; the selected flag and the activity keep their state.
        adapter.selectAll(false);
    }


    @Override
    public void onLinkCreated() {
        // Skipped while progressHud is already showing something, whether the permission prompt or
        // an earlier loading view.
        if (!progressHud.isShow()) {
            progressHud.showLoading(getString(R.string.loading));
        }
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }


}
