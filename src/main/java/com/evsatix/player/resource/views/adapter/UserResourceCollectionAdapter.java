/*
 * Binds each user resource collection bean into a hot-user row. Each row shows an avatar or a name
 * initial, the name, an introduction line, a resource count, and a follow button. The follow state
 * decides whether the button is active. When active, its click goes through FollowClickListener to
 * the listener set by setListener. Holders are recycled, so each branch sets both the visible and
 * the hidden state of every view it touches.
 */
package com.evsatix.player.resource.views.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.StringUtils;
import com.evsatix.common.widget.CircleImageView;
import com.evsatix.player.bean.UserResourceCollectionBean;
import com.evsatix.player.utils.HeadBackgroundUtils;
import com.evsatix.player.widget.refresh.adpter.RecyclerRefreshAdapter;

import java.util.List;

public class UserResourceCollectionAdapter extends RecyclerRefreshAdapter<UserResourceCollectionBean> {

    private Context context;
    /**
     * Package-private so that FollowClickListener can read it when a click happens. It must be set
     * before an unfollowed row is tapped.
     */
    OnCollectionClickListener listener;


    public interface OnCollectionClickListener {
        //用户关注操作点击
        public void onFollowClick(UserResourceCollectionBean bean, int pos);

    }

    public UserResourceCollectionAdapter(Context context, List<UserResourceCollectionBean> datas) {
        super(context, R.layout.view_hot_user_item, datas);
        this.context = context;
    }

    public void setListener(OnCollectionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final int position, ViewHolder holder, final UserResourceCollectionBean bean) {
        TextView userNameTv = holder.getView(R.id.tv_user_name);
        TextView introductionTv = holder.getView(R.id.tv_introduction);
        TextView resourcesTv = holder.getView(R.id.tv_resources_count);
        TextView followersTv = holder.getView(R.id.tv_followers);
        TextView nameFirstTv = holder.getView(R.id.name_first_tv);
        CircleImageView headImgCiv = holder.getView(R.id.head_img_civ);
        TextView dividerSpaceTv = holder.getView(R.id.tv_space);
        TextView headBackgroudIdTv = holder.getView(R.id.tv_head_backgroud_id);
        FrameLayout headView = holder.getView(R.id.fl_head);
        // Only the first row shows the top spacer. The else branch hides it again when a recycled
        // holder moves down the list.
        if (holder.getPosition() == 0) {
            dividerSpaceTv.setVisibility(View.VISIBLE);
        } else {
            dividerSpaceTv.setVisibility(View.GONE);
        }

        final CircleImageView headImgImg = holder.getView(R.id.head_img_civ);

        final String userName = bean.getUserName();
        String userIco = bean.getUserIco();
        // With an icon URL, the image is loaded, the initial is hidden, and the stored background
        // id text is cleared.
        if (StringUtils.isNotEmpty(userIco)) {
            headImgImg.setVisibility(View.VISIBLE);
            holder.loadImage(context, R.id.head_img_civ, userIco);
            nameFirstTv.setVisibility(View.GONE);
            headBackgroudIdTv.setText("");
        } else {
            headImgImg.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(userName)) {
                // A background resource id is picked by HeadBackgroundUtils. That same id is
                // written as text into tv_head_backgroud_id, which keeps a record of which
                // background the row used.
                int id = HeadBackgroundUtils.getRandomBackground();
                headView.setBackgroundResource(id);
                // The first character of the name becomes the initial. For example, "Alice" gives
                // "A".
                nameFirstTv.setText(userName.substring(0, 1));
                nameFirstTv.setVisibility(View.VISIBLE);
                headBackgroudIdTv.setText(id + "");
            }
        }

        userNameTv.setText(userName);
        String sign = bean.getSign();
        String introduction = context.getString(R.string.hot_user_introduction);
        // An empty sign, or the literal text "null", becomes an empty string. The introduction
        // then shows just its label prefix.
        if (StringUtils.isEmpty(sign) || "null".equals(sign)){
            sign = "";
        }
        introduction += sign;
        introductionTv.setText(introduction);
        // The count is concatenated with an empty string to get a String. A bare int would be
        // taken as a string resource id by setText.
        resourcesTv.setText(bean.getResourcesCount() + "");
        String followersStr;
        int followersCount = bean.getFollowersCount();

        followersStr = context.getString(R.string.hot_user_followers) + followersCount;
        // A followed value of 0 makes the button an active follow control. Any other value shows
        // the followed style.
        if (bean.getFollowed() == 0) {
            followersTv.setText(context.getString(R.string.hot_user_follow));
            followersTv.setTextColor(context.getResources().getColor(R.color.theme_color_2));
            followersTv.setBackgroundResource(R.drawable.selector_follow_text_bg);
            followersTv.setClickable(true);
            // A fresh handler is attached on each bind, so a recycled row never keeps the bean of
            // an earlier row.
            followersTv.setOnClickListener(new FollowClickListener(this, bean, holder));
        } else {
            // The listener is cleared here, because a recycled holder may still carry the follow
            // handler from an unfollowed row it showed before.
            followersTv.setOnClickListener(null);
            followersTv.setBackgroundResource(R.drawable.selector_followed_text_bg);
            followersTv.setText(context.getString(R.string.hot_user_followed));
            followersTv.setTextColor(context.getResources().getColor(R.color.hot_video_followed));
            followersTv.setClickable(false);
        }
    }

}
