/*
 * Handles taps on the hot-user list. With any network connected, it opens UserSpaceActivity for
 * the tapped user; with none, it shows a short error toast instead.
 */
package com.evsatix.player.resource.views.impl.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.UserResourceCollectionBean;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.NetworkUtils;

class HotUserItemClickListener implements RecyclerAdapter.ItemClickListener {


    final HotUserFragment host;

    HotUserItemClickListener(HotUserFragment host) {

        this.host = host;

    }

    @Override
    public void onItemClick(View view, int position) {

        // The background id comes from a TextView inside the tapped item. Empty text picks the
        // plain start, and any other text is passed on as the head background.
        TextView tv_head_backgroud_id = (TextView) view.findViewById(R.id.tv_head_backgroud_id);

        String head_backgroud_id = tv_head_backgroud_id.getText().toString();
        if (NetworkUtils.isAnyNetworkConnected(host.getContext())) {
            // The position indexes host.users directly, so that list has to match the adapter's
            // order and size.
            UserResourceCollectionBean data = host.users.get(position);

            if (StringUtils.isEmpty((Object) head_backgroud_id)) {
                UserSpaceActivity.start(host.getActivity(), data.getUid(), 1);

            } else {
                UserSpaceActivity.startWithHeadBackground(host.getActivity(), data.getUid(), 1, head_backgroud_id);
            }

        } else {
            // When offline, the toast text is looked up in ErrorCodeConfig by code 1111 and no
            // activity is started.
            Toast.makeText(host.getContext(), ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
        }


    }


}
