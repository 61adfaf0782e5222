/*
 * Screen for choosing where the passed items move. BaseActivity hooks set the layout, inject the
 * folder presenter, read the intent extras, build the list and dialogs, wire the listeners, and
 * finally ask the presenter for folders, which come back through showFolders into the adapter.
 * initViews must run before initListeners, because the listeners are attached to the adapter and
 * dialog it creates.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.player.base.view.impl.BaseActivity;
import com.evsatix.player.player.models.db.entity.PlayFolder;
import com.evsatix.player.player.presenter.PlayFolderPresenter;
import com.evsatix.player.player.view.FolderListView;
import com.evsatix.player.player.views.PlayFolderListView;
import com.evsatix.player.player.views.adapter.FolderListAdapter;
import com.evsatix.player.widget.dialog.PlayFolderDialog;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Picks the folder the given videos/folders move to (extra_data); can create a folder or move them out.
 */
public class MoveActivity extends BaseActivity<FolderListView> implements PlayFolderListView {

    /**
     * Injected by activityComponent in initContentView, then handed to the base class as
     * presenter.
     */
    @Inject
    PlayFolderPresenter playFolderPresenter;

    /**
     * Items from extra_data; never null after initData, since an absent extra becomes an empty
     * list.
     */
    List<PlayFolder> moveOption;
    /**
     * From extra_folder_type, 1001 when absent; passed to showFolderCount.
     */
    int folderType;
    /**
     * From extra_folder_tag, 0 when absent.
     */
    int movingItems;
    /**
     * From extra_parent_id; null when the extra is absent.
     */
    String fromFolder;
    int privateFolder;

    FolderListAdapter folderListAdapter;
    MoProgressHUD confirmDialog;
    PlayFolderDialog newFolderDialog;

    @Override
    protected void initDependencies() {
        // Only sets the layout; injection happens in initContentView.
        setContentView(R.layout.activity_move);
    }

    @Override
    protected void initContentView() {
        activityComponent.inject(this);
        // Set right after injection so the base presenter is non-null when initData calls
        // showFolderCount.
        presenter = playFolderPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getParcelableArrayListExtra returns null when the extra is missing, hence the fallback
        // to an empty list.
        ArrayList<PlayFolder> items = getIntent().getParcelableArrayListExtra("extra_data");
        moveOption = items == null ? new ArrayList<PlayFolder>() : items;
        folderType = getIntent().getIntExtra("extra_folder_type", 1001);
        fromFolder = getIntent().getStringExtra("extra_parent_id");
        movingItems = getIntent().getIntExtra("extra_folder_tag", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter and dialogs are created here because initListeners attaches listeners to
        // them; if it ran first it would throw NullPointerException.
        confirmDialog = new MoProgressHUD(this);
        newFolderDialog = PlayFolderDialog.newInstance();
        folderListAdapter = new FolderListAdapter();
        RecyclerView folderList = (RecyclerView) findViewById(R.id.move_folder_rcv);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(folderListAdapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.iv_return).setOnClickListener(new MoveFinishClickListener(this));
        findViewById(R.id.create_folder_ll).setOnClickListener(new MoveNewFolderClickListener(this));
        findViewById(R.id.move_out_tv).setOnClickListener(new MoveConfirmClickListener(this));
        folderListAdapter.setListener(new MoveFolderSelectListener(this));
        newFolderDialog.setNewFolderListener(new MoveNewFolderListener(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the folder load; results arrive through the view callbacks such as showFolders.
        presenter.showFolderCount(folderType);
    }

    /**
     * Closes the soft keyboard attached to the edit text's window; needs only the activity and the
     * field.
     */
    static void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void showFolders(List<PlayFolder> folders) {
        folderListAdapter.setFolders(folders);
    }

    @Override
    public void showEmpty() {
        Toast.makeText(this, getString(R.string.playfolder_repeat), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // Delegates to the base class loading dialog.
        hideLoadingDialog();
    }
}
