package com.evsatix.player.own.views.impl.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.RecyclerAdapter;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.FolloweredUsersBean;
import com.evsatix.player.resource.views.impl.activity.UserSpaceActivity;
import com.evsatix.player.utils.ErrorCodeConfig;
import com.evsatix.player.utils.NetworkUtils;

/**
 * Opens a followed user's space when a row in the followed-users list is tapped. With no network
 * it shows an error toast and stops. Otherwise it takes the user at the tapped position from the
 * activity's followedUsers list and reads a head background id from a TextView in the row. It then
 * starts UserSpaceActivity, passing that id only when it is not empty.
 */
class FollowedUsersItemClickListener implements RecyclerAdapter.ItemClickListener {
    final FollowedUsersActivity activity;

    FollowedUsersItemClickListener(FollowedUsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Checked before any list access, so an offline tap never reads followedUsers.
        if (!NetworkUtils.isAnyNetworkConnected(activity)) {
            Toast.makeText(activity, ErrorCodeConfig.getErrorMessage(1111), Toast.LENGTH_SHORT).show();
            return;
        }
        // The position is used directly as an index, so the adapter's rows must stay in the same
        // order as followedUsers; otherwise the wrong user opens or get throws.
        FolloweredUsersBean user = activity.followedUsers.get(position);
        // The id comes from the row's own TextView, so each row must carry its value in
        // tv_head_backgroud_id.
        String backgroundId = ((TextView) view.findViewById(R.id.tv_head_backgroud_id)).getText().toString();
        // The cast to Object selects the Object overload of StringUtils.isEmpty.
        if (StringUtils.isEmpty((Object) backgroundId)) {
            UserSpaceActivity.start(activity, user.getFollowerId(), 1);
        } else {
            UserSpaceActivity.startWithHeadBackground(activity, user.getFollowerId(), 1, backgroundId);
        }
    }
}
