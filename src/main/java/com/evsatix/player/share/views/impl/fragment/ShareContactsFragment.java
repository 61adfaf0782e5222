/*
 * Shows the device's contacts for sharing once WRITE_CONTACTS is held, and reports selection to
 * the parent ShareFileActivityNew. loadData does one of three things: it asks for the permission,
 * it shows a two-button dialog after an earlier denial, or it has the presenter load by attaching
 * the activity. onRequestPermissionsResult and onResume reach the same attach call. showContacts,
 * onLinkCreated and hideLoading are the view callbacks that fill the list and show or hide the
 * loading overlay. allSelected carries select-all state into setUserVisibleHint.
 */
package com.evsatix.player.share.views.impl.fragment;

import static android.Manifest.permission.WRITE_CONTACTS;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.share.contract.ActivityAttachContract;
import com.evsatix.player.share.presenters.ShareContactsPresenter;
import com.evsatix.player.share.models.sharefilesscan.entity.ShareContactItem;
import com.evsatix.player.share.views.ShareContactsView;
import com.evsatix.player.share.views.adapters.ContactShareAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.utils.PermissionUtils;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class ShareContactsFragment extends BaseShareFragment<ActivityAttachContract> implements ShareContactsView{
    /**
     * Injected in initView and then stored as the base presenter, which the rest of the fragment
     * casts to ActivityAttachContract.
     */
    @Inject ShareContactsPresenter contactsPresenter;
    @BindView(R.id.rl_contacts) EmptyRecyclerView contacts;
    @BindView(R.id.search_empty) View emptyView;

    /**
     * Created with no items in initListeners; showContacts fills it later.
     */
    ContactShareAdapter adapter;
    MoProgressHUD progressHud;
    /**
     * Matched in onRequestPermissionsResult; any other request code falls to the default case
     * untouched.
     */
    private static final int REQUEST_CONTACTS_PERMISSION = 18;
    /**
     * Set once loadData has started a load with permission held, so onResume does not start a
     * second one; cleared after a denial.
     */
    private boolean permissionRequested;

    /**
     * Last value passed to setAllSelected, restored by setUserVisibleHint when this tab becomes
     * visible.
     */
    boolean allSelected = false;

    public ShareContactsFragment() { }

    public static ShareContactsFragment newInstance() {
        return  new ShareContactsFragment();
    }

    @Override
    protected void initView() {
        // Injection must come before the assignment, or presenter would receive a null field.
        component.inject(this);
        presenter = contactsPresenter;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share_contacts,container,false);
    }

    @Override
    protected void initListeners(){
        super.initListeners();
        progressHud = new MoProgressHUD(getContext());
        contacts.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with a null list. initObservers dereferences adapter, so it relies on
        // this having run first.
        adapter = new ContactShareAdapter(null);
        contacts.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean denied;
        switch (requestCode) {
            case REQUEST_CONTACTS_PERMISSION:
                denied = false;
                // A result counts as denied only if some entry is not granted and WRITE_CONTACTS
                // is still missing when checked. A null or empty array leaves denied false, so the
                // load goes ahead.
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            if(!PermissionUtils.hasPermission(getActivity(),  WRITE_CONTACTS)){
                                //权限被拒绝
                                denied = true;
                                break;
                            }
                        }
                    }
                }
                if (denied) {
                    Toast.makeText(getActivity(), getString(R.string.no_share_contacts_premission), Toast.LENGTH_LONG).show();
                    // Marks the first request as used, so the next loadData shows the explanation
                    // dialog instead of the system prompt.
                    FirstPermissionConfig.setFirstContactsPermission(true);
                    permissionRequested = false;
                } else {
                    ((ActivityAttachContract) presenter).attachActivity(new WeakReference<Activity>(getActivity()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initObservers(){
        super.initObservers();
        adapter.setSelectListener(new ContactsSelectionListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        Activity acitivity = getActivity();
        if(acitivity != null && acitivity instanceof ShareFileActivityNew){
            ShareFileActivityNew parent = (ShareFileActivityNew) acitivity;
            // A hidden tab always reports select-all off, while a visible one restores
            // allSelected, for example after selecting all and swiping back. The send bar stays
            // visible either way.
            parent.setSelectAll(!isVisibleToUser ? false : allSelected);
            parent.setSendLayoutVisible(true);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reloads on return, for example after permission was granted in app settings. It skips
        // the load when loadData has already started one (permissionRequested) or while
        // pendingLoad is set.
        if(PermissionUtils.hasPermission(getContext(),WRITE_CONTACTS) && !permissionRequested && !pendingLoad){
            ((ActivityAttachContract) presenter).attachActivity(new WeakReference<Activity>(getActivity()));
        }
    }

    @Override
    protected void loadData(){
        if(!PermissionUtils.hasPermission(getContext(),WRITE_CONTACTS)){
            // While the flag is unset the system is asked. Once a denial has set it, the dialog
            // offers cancel or a route to settings, and it is only shown if the HUD is not already
            // up.
            if (!FirstPermissionConfig.getFirstContactsPermission()) {
                ActivityCompat.requestPermissions(getActivity(),new String[]{WRITE_CONTACTS},REQUEST_CONTACTS_PERMISSION);
            } else {
                if (!progressHud.isShow()) {
                    progressHud.showTwoButton(getString(R.string.no_share_contacts_premission), getString(R.string.cancel), new ContactsPermissionDeniedListener(this),getString(R.string.request_write_setting), new ContactsRetryClickListener(this));
                }
            }
            // Attaching the empty view here lets the empty state appear while contacts cannot be
            // read.
            contacts.setEmptyView(emptyView);
        }else{
            ((ActivityAttachContract) presenter).attachActivity(new WeakReference<Activity>(getActivity()));
            // Stops onResume from starting the same load again.
            permissionRequested = true;
        }
    }

    final void openAppSettings() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // GINGERBREAD and later open the app's details screen by package URI. FROYO and
            // earlier use the explicit InstalledAppDetails activity with the package name as an
            // extra. Any failure to start it is caught and only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAllSelected(boolean isSelected){
        // Checkboxes are updated first. The adapter's full item list then goes to the parent, so
        // selecting all hands over every loaded contact.
        adapter.setAllSelected(isSelected);
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof ShareFileActivityNew ){
            ((ShareFileActivityNew) activity).selectAllFiles(isSelected,adapter.getItems());
        }
        allSelected = isSelected;
    }

    @Override
    public void finishSelect(){
        // Clears the checkboxes in the adapter without notifying the parent activity.
        adapter.setAllSelected(false);
    }

    @Override
    public void showContacts(List<ShareContactItem> contactItems){
        adapter.replaceAll(contactItems);
        // The empty view is attached after the data, so an empty list shows search_empty.
        contacts.setEmptyView(emptyView);
    }

    @Override
    public void onLinkCreated() {
        // The guard keeps the loading overlay from being opened over a HUD that already reports
        // itself shown.
        if (!progressHud.isShow()) {
            progressHud.showLoading(getString(R.string.loading));
        }
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }
}
