/*
 * Lists the user's play folders in a RecyclerView, with an empty-state panel, and is driven by an
 * injected FolderListPresenter2 that calls back through the PlayFolderEditView methods. On every
 * resume it checks write-storage permission. With permission, it sends media-scan broadcasts and
 * asks the presenter to show the menu; without it, it only shows the empty panel. A broadcast
 * receiver is registered in onResume and unregistered in onPause, so the two must stay paired.
 * Request code 17 links requestStoragePermission to onRequestPermissionsResult, which either
 * rescans, offers app settings, or shows a toast.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseFragment;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.player.presenter.FolderListPresenter2;
import com.evsatix.player.player.views.PlayFolderEditView;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter2;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.dialog.PlayFolderDialog;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayListFragment extends BaseFragment<FolderMenuView> implements PlayFolderEditView {

    @BindView(R.id.play_list_rcv)
    RecyclerView playListRcy;
    @BindView(R.id.ll_videolist_empty)
    LinearLayout llVideolistEmpty;
    @BindView(R.id.create_folder_ll)
    LinearLayout createFolderLl;
    @BindView(R.id.to_scan_btn)
    Button toSearchBtn;
    /**
     * Injected in initView and then copied into the base presenter field, which scanStorage uses.
     */
    @Inject
    FolderListPresenter2 playListPresenter;
    PlayFolderAdapter2 playListAdapter;
    PlayFolderDialog folderDialog;
    MoProgressHUD progressHud;
    /**
     * Created in initData and registered by onResume, so it must be non-null by the first resume.
     */
    private BroadcastReceiver mediaReceiver;//接收广播

    public static PlayListFragment newInstance2() {
        PlayListFragment fragment = new PlayListFragment();
        return fragment;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_play_list, container, false);
    }

    @Override
    protected void initView() {
        component.inject(this);
        presenter = playListPresenter;
    }

    @Override
    protected void initData() {
        super.initData();
        mediaReceiver = new PlayListRefreshReceiver(this);
    }

    @Override
    public void onResume() {
        // Analytics page timing opens here and closes in onPause under the same page name string,
        // so the two names must match.
        com.umeng.analytics.MobclickAgent.onPageStart("播放列表首页");
        super.onResume();
        if (!PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            llVideolistEmpty.setVisibility(View.VISIBLE);
        } else {
            scanStorage();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("HTTP_UPDATE_COMPLETED");
        filter.addAction("share_update_completed");
        // Registered on every resume. onPause must unregister it each time, because
        // unregisterReceiver throws for a receiver that is not registered.
        getActivity().registerReceiver(mediaReceiver, filter);
    }

    @Override
    public void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd("播放列表首页");
        super.onPause();
        getActivity().unregisterReceiver(mediaReceiver);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        progressHud = new MoProgressHUD(getContext());
        folderDialog = PlayFolderDialog.newInstance();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        playListAdapter = new PlayFolderAdapter2();
        playListRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        playListRcy.setAdapter(playListAdapter);
    }

    /**
     * 17 is the request code checked in onRequestPermissionsResult. The empty panel is shown while
     * the answer is pending.
     */
    final void requestStoragePermission() {
        if (!PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    17);
            llVideolistEmpty.setVisibility(View.VISIBLE);
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                FirstPermissionConfig.setFirstWriteSdPermission(true);
            }
        } else {
            scanStorage();
        }
    }

    /**
     * Either scan may throw: a path with no parent makes new File(null) throw, for example. The
     * catch ensures presenter.showMenu still runs.
     */
    private void scanStorage() {
        try {
            scanMediaPath(Environment.getExternalStorageDirectory().getAbsolutePath());
            List<String> extDirs = findExternalStorageDirs();
            if (extDirs != null && extDirs.size() > 1) {
                scanMediaPath(extDirs.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        presenter.showMenu(getContext());
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        createFolderLl.setOnClickListener(new NewFolderClickListener(this));
        toSearchBtn.setOnClickListener(new PlayListEditClickListener(this));
        folderDialog.setNewFolderListener(new FolderNameListener(this));
        setupAdapterCallbacks();
    }

    private void setupAdapterCallbacks() {
        playListAdapter.setFolderListener(new PlayFolderActionListener(this));
        playListAdapter.setVideoListener(new PlayFolderMoreListener(this));
    }

    @Override
    protected void initAdapters() {
        super.initAdapters();
    }

    /**
     * Runs the shell mount command and, for each output line containing extSdCard, takes the
     * second space-separated token as the mount point. For example, "dev /storage/extSdCard vfat
     * rw" yields "/storage/extSdCard". A path is kept only if it is an existing directory. Any
     * failure, including a matching line with a single token, is caught, and the paths collected
     * so far are returned. The result is never null; it is empty when nothing matches.
     */
    public List<String> findExternalStorageDirs() {
        List<String> extDirList = new ArrayList<>();
        try {
            Process mountPs = Runtime.getRuntime().exec("mount");
            InputStream is = mountPs.getInputStream();
            InputStreamReader reader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.contains("extSdCard")) {
                    String[] arr = line.split(" ");
                    String path = arr[1];
                    File file = new File(path);
                    if (file.isDirectory()) {
                        extDirList.add(path);
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extDirList;
    }

    /**
     * The parent of the given path is scanned, not the path itself: "/storage/emulated/0" leads to
     * "/storage/emulated". API 19 and above get a scan-file broadcast with a file URI. Older
     * releases get a media-mounted broadcast.
     */
    private void scanMediaPath(String path) {
        String parentPath = new File(path).getParent();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(parentPath);
            Uri contentUri = Uri.fromFile(f);
            intent.setData(contentUri);
            AppHelper.getContext().sendBroadcast(intent);
        } else {
            AppHelper.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + parentPath)));
        }
    }

    /**
     * Rescans only when write permission is held, so a new link does not trigger a scan that would
     * fail without access.
     */
    @Override
    public void onLinkCreated() {
        if (PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            scanStorage();
        }
    }

    @Override
    public void showDeleteDialog() {

    }

    @Override
    public void dismissDeleteDialog() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onEditStart() {

    }

    /**
     * The adapter is updated before the visibility check. The empty panel shows for a null or
     * empty list and hides when at least one folder exists.
     */
    @Override
    public void setFolders(List<PlayFolder> data) {
        playListAdapter.updateData(data);
        if (data != null && data.size() > 0) {
            llVideolistEmpty.setVisibility(View.GONE);
        } else {
            llVideolistEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addFolder(PlayFolder data) {
        playListAdapter.replaceFolder(data);
    }

    @Override
    public void selectAll() {
        // The null check covers calls made before initListeners has created the dialog.
        if (folderDialog != null && folderDialog.isShowing()) {
            folderDialog.dismiss();
        }
    }

    @Override
    public void unselectAll() {

    }

    @Override
    public void setPrivateFolders(List<PlayFolder> data) {

    }

    @Override
    public void updateFolder(int position, PlayFolder data) {
        playListAdapter.setFolder(position, data);
    }

    @Override
    public void deleteSelected() {
        // Rather than deleting anything, this only shows the playfolder_repeat message.
        Toast.makeText(getContext(), getString(R.string.playfolder_repeat), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEditEnd() {
        if (folderDialog != null && folderDialog.isShowing()) {
            folderDialog.dismiss();
        }
    }

    /**
     * The back press is consumed only when the progress HUD is showing and allows going back. The
     * HUD's own onPressBack result then decides. progressHud is created in initListeners, so this
     * relies on that having run.
     */
    @Override
    public boolean isConsumed() {
        boolean consumed = false;
        if (progressHud.isShowing() && progressHud.getCanBack()) {
            consumed = progressHud.onPressBack();
        }
        return consumed;
    }

    /**
     * Uses the given field's window token to close the soft keyboard, with flag 0 meaning no extra
     * hide conditions.
     */
    void hideKeyboard(EditText passwordInput) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 17) {
            // A grant needs a non-empty result array with the first entry granted, confirmed by a
            // fresh permission check.
            if ((grantResults != null) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    && PermissionUtils.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                scanStorage();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                progressHud.showTwoButton(getString(R.string.no_write_premission), getString(R.string.cancel), new PlayListDismissClickListener(this), getString(R.string.settings), new PlayListClearClickListener(this));
            } else {
                Toast.makeText(getContext(), getText(R.string.no_write_premission), Toast.LENGTH_SHORT).show();
            }
        }
        // The base handler runs for every request code, including 17.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    final void openAppSettings() {
        try {
            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The two version checks cover every SDK level, so one branch always sets the intent.
            // API 9 and above open the app details screen by package URI; older releases name the
            // settings class directly.
            if (android.os.Build.VERSION.SDK_INT >= 9) {
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            } else if (android.os.Build.VERSION.SDK_INT <= 8) {
                i.setAction(Intent.ACTION_VIEW);
                i.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                i.putExtra("com.android.settings.ApplicationPkgName",
                        getContext().getPackageName());
            }
            // Launch failures, such as no activity matching the intent, are caught and printed
            // instead of crashing the fragment.
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
