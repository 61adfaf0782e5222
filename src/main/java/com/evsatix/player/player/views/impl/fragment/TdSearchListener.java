/*
 * Handles the actions of the detail HUD that TdItemClickListener opens. Play checks the network
 * type: on mobile data it first asks for confirmation, with Cancel going to
 * TdSearchDismissClickListener and Confirm going to Play3dClickListener. On any other network it
 * starts PlayerMainActivity directly. Download stores the chosen beans on the fragment, then
 * either downloads or handles missing storage permission, and the search-detail and share
 * callbacks do nothing.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.Manifest;
import android.content.Intent;

import com.bfmovies.R;
import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.bean.SearchVideoDownloadBean;
import com.evsatix.player.player.models.impl.FirstPermissionConfig;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;
import com.evsatix.player.utils.DownloadUtil;
import com.evsatix.player.utils.NetworkUtils;
import com.evsatix.player.widget.modialog.MoPlayDetailHUD;

class TdSearchListener implements MoPlayDetailHUD.OnSearchListener {
    final TdItemClickListener parent;

    TdSearchListener(TdItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void enterPlay(SearchVideoBean bean) {
        boolean isNeedTip = NetworkUtils.getNetworkType(parent.fragment.getActivity())
                == NetworkUtils.NetworkType.NET_MOBILE;
        if (isNeedTip) {
            parent.fragment.progressHud.showTwoButton(parent.fragment.getString(R.string.player_task_continue_bymobile), parent.fragment.getString(R.string.cancel),
                    new TdSearchDismissClickListener(this),
                    parent.fragment.getString(R.string.confirm),
                    new Play3dClickListener(this, bean));
        } else {
            Intent intent = new Intent(parent.fragment.getActivity(), PlayerMainActivity.class);
            // The location is set before the bean is wrapped, so the player receives it tagged
            // LOCATION_3D. PlayerMainActivity must read the same "extar_video" key.
            bean.setLocation(SearchVideoBean.LOCATION_3D);
            intent.putExtra("extar_video", new PlayBean(10113, bean));
            parent.fragment.startActivity(intent);
            parent.fragment.progressHud.dismiss();
        }
    }

    @Override
    public void searchDetailSuccess(SearchVideoBean bean) {

    }

    @Override
    public void enterDownload(SearchVideoBean bean, SearchVideoDownloadBean downloadBean) {
        // These are stored on the fragment before the permission check because downloadSelected
        // takes no arguments.
        parent.fragment.downloadBean = downloadBean;
        parent.fragment.selectedBean = bean;
        boolean isAllow = DownloadUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, parent.fragment.getContext());
        if (!isAllow) {
            // Only while the first-request flag is unset does this trigger a system permission
            // request, and the flag is then set to true. After that, a missing permission sends
            // the user to the app's permission settings instead.
            if (!FirstPermissionConfig.getFirstWriteSdPermission()) {
                DownloadUtil.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, parent.fragment, parent.fragment.requestCode);
                FirstPermissionConfig.setFirstWriteSdPermission(true);
            } else {
                DownloadUtil.openPermissionSettings(parent.fragment.getContext());
            }
        } else {
            parent.fragment.downloadSelected();
        }
    }

    @Override
    public void enterShare() {

    }


}
