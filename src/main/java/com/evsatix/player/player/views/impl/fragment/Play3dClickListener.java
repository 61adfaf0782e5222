/*
 * Starts PlayerMainActivity for a search result. It marks the bean's location as LOCATION_3D,
 * wraps it in a type-10113 PlayBean under "extar_video", and launches it from the fragment reached
 * through TdSearchListener's parent. It then closes the dialog.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.bean.PlayBean;
import com.evsatix.player.bean.SearchVideoBean;
import com.evsatix.player.player.views.impl.activity.PlayerMainActivity;

class Play3dClickListener implements View.OnClickListener {

    final TdSearchListener owner;
    final SearchVideoBean bean;

    Play3dClickListener(TdSearchListener owner, SearchVideoBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.parent.fragment.getActivity(),
                PlayerMainActivity.class);
        // Location is set before wrapping, so the PlayBean carries it.
        bean.setLocation(SearchVideoBean.LOCATION_3D);
        intent.putExtra("extar_video",new PlayBean(10113,bean));
        owner.parent.fragment.startActivity(intent);
        owner.parent.fragment.progressHud.dismiss();
    }
}
