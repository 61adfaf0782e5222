/*
 * Binds each FolloweredUsersBean into a row with user name, introduction, resource count, a
 * followers label and an avatar. The avatar is either an image loaded from the user's icon URL or
 * a badge showing the name's first character on a background resource from HeadBackgroundUtils.
 * convert casts each item and passes it to convertItem, which fills every view. String lookups go
 * through both the inherited context and the mContext copy.
 */
package com.evsatix.player.own.views.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.StringUtils;
import com.evsatix.common.widget.CircleImageView;
import com.evsatix.player.bean.FolloweredUsersBean;
import com.evsatix.player.utils.HeadBackgroundUtils;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.util.List;

public class HotUserAdapter extends RecyclerRefreshAdapter {

    public HotUserAdapter(Context context, List<FolloweredUsersBean> list) {
        super(context, R.layout.view_hot_user_item, list);
        // Set after super returns. mContext has no initializer, so this value stays.
        this.mContext = context;
    }
    private Context mContext;

    @Override
    protected void convert(int position, ViewHolder holder, Object obj) {
        FolloweredUsersBean bean = (FolloweredUsersBean) obj;
        convertItem(position, holder, bean);
    }

    protected void convertItem(int position, ViewHolder holder, FolloweredUsersBean bean) {
        TextView user_name = (TextView) holder.getView(R.id.tv_user_name);
        TextView tv_introduction = (TextView) holder.getView(R.id.tv_introduction);
        TextView tv_resources_count = (TextView) holder.getView(R.id.tv_resources_count);
        TextView tv_followers = (TextView) holder.getView(R.id.tv_followers);
        TextView head_img_name_tv = (TextView) holder.getView(R.id.name_first_tv);
        CircleImageView mine_head_img = (CircleImageView) holder.getView(R.id.head_img_civ);
        TextView space_tv = (TextView) holder.getView(R.id.tv_space);
        TextView tv_head_backgroud_id = (TextView) holder.getView(R.id.tv_head_backgroud_id);
        FrameLayout fl_head = (FrameLayout) holder.getView(R.id.fl_head);
        String iconName = bean.getUserIco();
        String name = bean.getFollowerUserName();
        CircleImageView iv_icon = (CircleImageView) holder.getView(R.id.head_img_civ);
        // With an icon URL, the image is loaded and shown, the letter badge is hidden, and the
        // stored background id is cleared.
        if (StringUtils.isNotEmpty((Object) iconName)) {
            holder.setImageUrl(context, R.id.head_img_civ, iconName);
            iv_icon.setVisibility(View.VISIBLE);
            head_img_name_tv.setVisibility(View.GONE);
            tv_head_backgroud_id.setText("");
        } else {
            if (StringUtils.isNotEmpty((Object) name)) {
                // Without an icon but with a name, a background resource is applied behind the
                // letter badge. Its id is also written as text into tv_head_backgroud_id.
                int backgroudid = HeadBackgroundUtils.getBackgroundResId();
                fl_head.setBackgroundResource(backgroudid);
                // Safe because the name was just checked to be non-empty. "Alex" shows "A".
                head_img_name_tv.setText(name.substring(0, 1));
                iv_icon.setVisibility(View.GONE);
                head_img_name_tv.setVisibility(View.VISIBLE);
                // Concatenating with "" makes setText get a string, since TextView.setText(int)
                // would treat the number as a string resource id.
                tv_head_backgroud_id.setText("" + backgroudid);
            }
        }
        int followerCount = bean.getFollowersCount();
        String followerCountText = context.getString(R.string.hot_user_followers);
        String followerCountSubText = followerCountText + followerCount;
        user_name.setText(name);

        String introduction = bean.getSign();
        String introductionSubText = this.mContext.getString(R.string.hot_user_introduction);
        // The sign is appended only when it is non-empty and not the literal text "null".
        // Otherwise the row shows the label alone.
        if (!StringUtils.isEmpty((Object) introduction) && !"null".equals(introduction)) {
            introductionSubText = introductionSubText + bean.getSign();
        }
        tv_introduction.setText(introductionSubText);

        int resources_count = bean.getResourcesCount();
        // Turned into a string for the same reason: setText(int) would look up a resource id.
        tv_resources_count.setText("" + resources_count);
        tv_followers.setText(mContext.getString(R.string.hot_user_followed));
    }
}
