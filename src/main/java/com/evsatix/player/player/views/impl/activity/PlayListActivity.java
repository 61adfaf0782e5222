/*
 * Folder screen for local videos. BaseActivity hooks set the layout, inject FolderListPresenter2
 * as presenter, build the views, then attach listeners that need the adapter and dialog from
 * initViews. Each resume reloads the list and registers a receiver for two update broadcasts;
 * pause unregisters it, so the receiver is active only between resume and pause. Loading needs the
 * storage permission: without it the empty view shows, the action button requests it, and a denial
 * offers a dialog leading to the app's system settings. Presenter results come back through the
 * PlayFolderEditView callbacks, which update the adapter and the empty view.
 */
package com.evsatix.player.player.views.impl.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.presenter.FolderListPresenter2;
import com.evsatix.player.player.view.FolderMenuView;
import com.evsatix.player.player.views.PlayFolderEditView;
import com.evsatix.player.player.views.adapter.PlayFolderAdapter2;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.dialog.PlayFolderDialog;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

import javax.inject.Inject;

/**
 * Folder manager of the local videos: folders and loose videos, new folder, rename, delete, move, private.
 */
public class PlayListActivity extends BaseActivity<FolderMenuView> implements PlayFolderEditView {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored
     * there.
     */
    private static final int REQUEST_STORAGE = 17;

    @Inject
    FolderListPresenter2 folderListPresenter;

    RecyclerView playListRcv;
    View emptyView;
    PlayFolderAdapter2 playFolderAdapter;
    PlayFolderDialog playFolderDialog;
    MoProgressHUD operationDialog;
    /**
     * One instance for the activity's life, so the receiver registered in onResume is the same one
     * unregistered in onPause.
     */
    private final BroadcastReceiver refreshReceiver = new PlayListReceiver(this);

    @Override
    protected void initDependencies() {
        setContentView(R.layout.activity_play_list);
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // Set right after injection so presenter calls from refreshData find it non-null.
        presenter = folderListPresenter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        playListRcv = (RecyclerView) findViewById(R.id.play_list_rcv);
        // Shown when storage cannot be read or setFolders gets no folders.
        emptyView = findViewById(R.id.ll_videolist_empty);
        operationDialog = new MoProgressHUD(this);
        playFolderDialog = PlayFolderDialog.newInstance();
        playFolderAdapter = new PlayFolderAdapter2();
        playListRcv.setLayoutManager(new LinearLayoutManager(this));
        playListRcv.setAdapter(playFolderAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.iv_return).setOnClickListener(new PlayListFinishClickListener(this));
        findViewById(R.id.create_folder_ll).setOnClickListener(new PlayListNewFolderClickListener(this));
        findViewById(R.id.to_scan_btn).setOnClickListener(new PlayListActionClickListener(this));
        playFolderDialog.setNewFolderListener(new PlayListNewFolderListener(this));
        playFolderAdapter.setFolderListener(new PlayListFolderListener(this));
        playFolderAdapter.setVideoListener(new PlayListFolderMoreListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means coming back from the settings page with the permission
        // granted shows the list.
        refreshData();
        IntentFilter filter = new IntentFilter();
        filter.addAction("HTTP_UPDATE_COMPLETED");
        filter.addAction("share_update_completed");
        // Paired with the unregister in onPause; a receiver left registered would outlive the
        // visible screen.
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror onResume; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * Rescans the library when storage may be read, else shows the empty state.
     */
    void refreshData() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            presenter.showMenu(this);
        } else {
            // Only the empty view changes; the adapter keeps whatever it held before.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    void onActionClick() {
        // With the permission already granted the button only reloads; otherwise the answer
        // arrives in onRequestPermissionsResult under REQUEST_STORAGE.
        if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            refreshData();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /**
     * Opens this app's system settings page (storage permission).
     */
    void clearPlayList() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings page at this app; FLAG_ACTIVITY_NEW_TASK starts it
        // in its own task.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    void onNameUnchanged() {
        onEditEnd();
    }

    /**
     * Closes the soft keyboard attached to the edit text's window.
     */
    static void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // An empty result array, as on a cancelled request, counts as a denial: the dialog
            // offers Cancel and a Settings button that goes through PlayListClearClickListener.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshData();
            } else {
                operationDialog.showTwoButton(getString(R.string.no_write_premission), getString(R.string.cancel),
                        new PlayListDismissClickListener(this), getString(R.string.settings), new PlayListClearClickListener(this));
            }
        }
    }

    @Override
    public void setFolders(List<PlayFolder> folders) {
        playFolderAdapter.updateData(folders);
        // Empty view for null or empty lists: size 0 gives VISIBLE, size 3 gives GONE.
        emptyView.setVisibility(folders != null && folders.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void addFolder(PlayFolder playFolder) {
        playFolderAdapter.replaceFolder(playFolder);
    }

    @Override
    public void updateFolder(int position, PlayFolder folder) {
        playFolderAdapter.setFolder(position, folder);
    }

    @Override
    public void deleteSelected() {
        Toast.makeText(this, getString(R.string.playfolder_repeat), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void selectAll() {
        // Only closes the folder dialog, the same as onEditEnd.
        onEditEnd();
    }

    @Override
    public void onEditEnd() {
        // The null check covers calls made before initViews creates the dialog; dismiss runs only
        // while it is showing.
        if (playFolderDialog != null && playFolderDialog.isShowing()) {
            playFolderDialog.dismiss();
        }
    }

    @Override
    public void onLinkCreated() {
        // A new link triggers a full reload rather than an in-place update.
        refreshData();
    }

    @Override
    public void showDeleteDialog() {
    }

    @Override
    public void setPrivateFolders(List<PlayFolder> folders) {
    }

    @Override
    public void dismissDeleteDialog() {
    }

    @Override
    public void onEditStart() {
    }

    @Override
    public void unselectAll() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The dialog sees the key first; only keys it does not consume reach the activity.
        Boolean consumed = operationDialog.onKeyDown(keyCode, event);
        return consumed ? consumed : super.onKeyDown(keyCode, event);
    }
}
