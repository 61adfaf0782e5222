/*
 * Lists music files for sharing and keeps the selection in step with a hosting
 * ShareFileActivityNew. The injected ScanPresenter is bound to the activity only once
 * write-storage permission is held. Without it, loadData either asks for the permission or shows a
 * two-button dialog wired to MusicPermissionDeniedListener and MusicSettingsClickListener.
 * showMusic fills the list, and onLinkCreated and hideLoading show and hide progressHud.
 * setAllSelected and ShareMusicsItemListener both write the selected flag, which
 * setUserVisibleHint reports to the activity.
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
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.ActivityBindContract;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareMusicItem;
import com.evsatix.player.share.presenters.ScanPresenter;
import com.evsatix.player.share.views.ShareMusicView;
import com.evsatix.player.share.views.adapters.MusicShareAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class ShareMusicsFragment extends BaseShareFragment<ActivityBindContract> implements ShareMusicView {
    /**
     * Matched in onRequestPermissionsResult against the request made in loadData.
     */
    private static final int requestCode = 18;
    @BindView(R.id.rl_music)
    EmptyRecyclerView musics;
    @Inject
    ScanPresenter musicPresenter;
    @BindView(R.id.search_empty)
    View emptyView;
    MusicShareAdapter adapter;
    /**
     * Whether every item on this page is selected. It is written by setAllSelected and
     * ShareMusicsItemListener and read when the page's visibility changes.
     */
    boolean selected;
    /**
     * Created in initListeners; loadData, both dialog listeners and the loading callbacks
     * dereference it, so none of them may run before that.
     */
    MoProgressHUD progressHud;
    /**
     * Set to true only when loadData finds the permission already held, and set to false when the
     * permission request is denied.
     */
    private boolean permissionGranted;

    public static ShareMusicsFragment newInstance() {
        return new ShareMusicsFragment();
    }

    @Override
    protected void initView() {
        // Injection must come first, since musicPresenter stays null until component.inject fills
        // it.
        component.inject(this);
        presenter = musicPresenter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        progressHud = new MoProgressHUD(getContext());
        // The adapter starts with null items, and showMusic replaces them later.
        adapter = new MusicShareAdapter(getActivity(), null);
        musics.setLayoutManager(new LinearLayoutManager(AppHelper.getContext()));
        musics.setAdapter(adapter);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // Needs the adapter created in initListeners. Each item toggle is forwarded to the
        // activity through ShareMusicsItemListener.
        adapter.setSelectListener(new ShareMusicsItemListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Binds only when permissionGranted is false and pendingLoad is not set. If loadData
            // bound with the permission already held, the flag is true and resumes skip this.
            // After a denial the flag is false, so a resume with the permission now granted, for
            // example from settings, binds here. A grant through onRequestPermissionsResult also
            // leaves the flag false, so later resumes bind again.
            if (!permissionGranted && !pendingLoad)

                presenter.bindActivity(new WeakReference<Activity>(getActivity()));
        }
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share_musics, container, false);
    }

    @Override
    public void setAllSelected(boolean isAllSelected) {
        // The adapter, the activity and the selected flag all take the new state. The activity
        // gets every current item from adapter.getItems().
        adapter.setAllSelected(isAllSelected);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ShareFileActivityNew) {
            ((ShareFileActivityNew) activity).selectAllFiles(isAllSelected, adapter.getItems());
        }
        selected = isAllSelected;
    }

    @Override
    public void finishSelect() {
        // Clears only the adapter's checks; the selected flag and the activity are left as they
        // were.
        adapter.setAllSelected(false);
    }

    @Override
    public void showMusic(List<ShareMusicItem> location) {
        adapter.replaceAll(location);
        // The empty view is attached after the items are replaced. loadData attaches the same view
        // on the path where no scan is started.
        musics.setEmptyView(emptyView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof ShareFileActivityNew) {
            ShareFileActivityNew shareFileActivityNew = (ShareFileActivityNew) activity;
            // A hidden page always reports false, and a visible one reports its own selected flag,
            // so the activity's select-all state follows the page being shown.
            shareFileActivityNew.setSelectAll(isVisibleToUser == false ? false : selected);
            shareFileActivityNew.setSendLayoutVisible(true);
        }
    }

    @Override
    protected void loadData() {
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            // The presenter is bound at once and permissionGranted is set, which keeps onResume
            // from binding a second time.
            presenter.bindActivity(new WeakReference<Activity>(getActivity()));
            permissionGranted = true;
        }
        else
        {
            // request permission
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                // This request is made only while the first-write flag is false. A denial in
                // onRequestPermissionsResult sets that flag, so later loads take the dialog branch
                // instead.
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCode);
            } else {
                // permission is reject
                if (!progressHud.isShow()) {
                    // The isShow check keeps a repeated loadData from reopening the dialog. The
                    // cancel button goes to MusicPermissionDeniedListener and the settings button
                    // to MusicSettingsClickListener.
                    progressHud.showTwoButton(getString(R.string.no_share_music_premission),getString(R.string.cancel),new MusicPermissionDeniedListener(this),getString(R.string.request_write_setting),new MusicSettingsClickListener(this));
                }
            }
            // Attached on both no-permission paths because no scan is started on either of them.
            musics.setEmptyView(emptyView);
        }
    }

    /**
     * Opens this app's details page in system settings; MusicSettingsClickListener calls it. The
     * two SDK branches together cover every level. Any failure, such as no activity handling the
     * intent, is printed and ignored.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case ShareMusicsFragment.requestCode:
                // A result passes if it is granted or the permission is already held. The first
                // failure shows a toast, sets the first-write flag so the next loadData offers the
                // settings dialog, clears permissionGranted and returns without binding. A null or
                // empty array, as after an interrupted request, skips the loop and still binds
                // below.
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED ||
                                PermissionUtils.hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            continue;
                        } else {
                            Toast.makeText(getContext(), getText(R.string.no_share_music_premission), Toast.LENGTH_LONG).show();
                            FirstPermissionConfig.setFirstWriteSdPermission(true);
                            permissionGranted = false;
                            return;
                        }
                    }
                }
                // Reached when every result passed; the presenter is bound but permissionGranted
                // stays false.
                presenter.bindActivity(new WeakReference<Activity>(getActivity()));
                break;

        }
    }

    @Override
    public void onLinkCreated() {
        // Uses the same progressHud as the permission prompt, and hideLoading dismisses it.
        progressHud.showLoading(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }
}
