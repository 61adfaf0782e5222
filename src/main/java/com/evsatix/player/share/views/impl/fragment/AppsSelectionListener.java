/*
 * Relays app item selection changes from the app share adapter to the hosting share activity.
 * Before passing on the item and its new state, it refreshes the fragment's all-selected flag from
 * the adapter.
 */
package com.evsatix.player.share.views.impl.fragment;

import android.support.v4.app.FragmentActivity;

import com.evsatix.player.bean.AppInfo;
import com.evsatix.player.share.views.adapters.AppShareAdapter;
import com.evsatix.player.share.views.impl.activity.ShareFileActivityNew;

/**
 * OnAppSelectedListener of app items
 */
class AppsSelectionListener implements AppShareAdapter.OnAppSelectedListener{
    final ShareAppsFragment fragment;

    AppsSelectionListener(ShareAppsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AppInfo info, boolean isSelected){
        FragmentActivity acitivity = fragment.getActivity();
        // Does nothing when the fragment is detached or is hosted by any other activity.
        if(acitivity != null && acitivity instanceof ShareFileActivityNew){
            ShareFileActivityNew parent = (ShareFileActivityNew) acitivity;
            fragment.allSelected = fragment.adapter.isAllSelected();
            parent.updateSelectionSynced(fragment.allSelected , isSelected , info);
        }
    }

}
