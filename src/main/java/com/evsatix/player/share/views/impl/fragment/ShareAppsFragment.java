/*
 * Share tab that shows app entries in a five-column grid and keeps its selection in step with the
 * ShareFileActivityNew host. The presenter, injected in initView, loads when the base class's
 * deferred tryLoad fires and answers through showApps. Adapter selection changes flow to the host
 * through AppsSelectionListener. The host pushes select-all and finish back through setAllSelected
 * and finishSelect. A progress overlay appears on onLinkCreated and takes back presses while it is
 * up.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bfmovies.R;
import com.evsatix.player.bean.AppInfo;
import com.evsatix.player.common.AppHelper;
import com.evsatix.player.share.contract.ShareStatusContract;
import com.evsatix.player.share.presenters.ShareAppsPresenter;
import com.evsatix.player.share.views.ShareAppsView;
import com.evsatix.player.share.views.adapters.AppShareAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;
import com.evsatix.player.widget.EmptyRecyclerView;
import com.evsatix.player.widget.modialog.MoProgressHUD;

import java.util.List;

import javax.inject.Inject;

public class ShareAppsFragment extends BaseShareFragment<ShareStatusContract> implements ShareAppsView{
    @Inject ShareAppsPresenter appsPresenter;
    @BindView(R.id.rl_apps) EmptyRecyclerView erApps;
    @BindView(R.id.search_empty) View emptyView;

    private static final int REQUEST_CODE = 17;
    AppShareAdapter adapter;
    private MoProgressHUD progressHud;
    /**
     * This tab's remembered select-all state, written by the selection listener and by
     * setAllSelected, and restored on the host when the tab becomes visible.
     */
    boolean allSelected = false;
    private ShareFileActivityNew activity;


    public ShareAppsFragment() { }

    public static ShareAppsFragment newInstance() {
        ShareAppsFragment fragment = new ShareAppsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ShareFileActivityNew) {
            activity = (ShareFileActivityNew) context;
        }
    }
    @Override
    protected void initView() {
        component.inject(this);
        // loadData calls through the base presenter field, so this assignment must happen before
        // the first load.
        presenter = appsPresenter;
    }

    @Override
    protected View createView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_share_apps,container,false);
    }

    @Override
    protected void initListeners(){
        super.initListeners();
        progressHud = new MoProgressHUD(getContext());
        // Starts with no items; showApps fills it later.
        adapter = new AppShareAdapter(getContext(),null);
        erApps.setLayoutManager(new GridLayoutManager(AppHelper.getContext() , 5));
        erApps.setAdapter(adapter);
    }

    @Override
    protected void initObservers(){
        super.initObservers();
        // Relies on initListeners having already created the adapter.
        adapter.setSelectListener(new AppsSelectionListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        FragmentActivity acitivity = getActivity();
        if(acitivity != null && acitivity instanceof ShareFileActivityNew){
            ShareFileActivityNew parent = (ShareFileActivityNew) acitivity;
            // A tab going out of view clears the host's select-all control, while a tab coming
            // into view restores its own remembered state.
            parent.setSelectAll(!isVisibleToUser ? false : allSelected);
            parent.setSendLayoutVisible(true);
        }
    }

    @Override
    protected void loadData(){
        presenter.loadStatus();
    }

    @Override
    public void showApps(List<AppInfo> appInfoList){
        adapter.replaceAll(appInfoList);
        // The empty view is attached only once data has arrived, so the placeholder does not show
        // while the first load is still running.
        erApps.setEmptyView(emptyView);
    }

    @Override
    public void onLinkCreated() {
        // Avoids stacking a second loading overlay when the callback fires again.
        if (!progressHud.isShow()) {
            progressHud.showLoading(getString(R.string.loading));
        }
    }

    @Override
    public void hideLoading() {
        progressHud.dismiss();
    }

    @Override
    public boolean isConsumed() {
        // When the overlay takes the back press, report false; otherwise the base class decides.
        if (progressHud.onPressBack()) {
            return false;
        } else {
            return super.isConsumed();
        }
    }

    @Override
    public void setAllSelected(boolean isSelected){
        adapter.setAllSelected(isSelected);
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof ShareFileActivityNew ){
          ShareFileActivityNew activityNew =  (ShareFileActivityNew) activity;
          // Passes every adapter item, so the host can add or drop all of them in one call.
          activityNew.selectAllFiles(isSelected,adapter.getItems());
        }
        // Updated only after the adapter and the host have both been told.
        allSelected = isSelected;
    }

    @Override
    public void finishSelect(){
        adapter.setAllSelected(false);
    }

}
