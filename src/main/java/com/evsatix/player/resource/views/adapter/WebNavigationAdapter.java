/*
 * Shows web navigation entries in a single-layout recycler list, each row with an icon loaded by
 * Glide and a title.
 */
package com.evsatix.player.resource.views.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.bean.WebNavigationBean;

import java.util.List;

public class WebNavigationAdapter extends BaseRecyclerAdapter {
    public WebNavigationAdapter(Context context, List<WebNavigationBean> list) {
        super(context, R.layout.view_web_navigation_item,list);
    }

    protected void bindItem(int viewType, ViewHolder holder, WebNavigationBean webNavigationBean) {

        ImageView view = (ImageView)holder.getView(R.id.iv_web_icon);
        TextView v = (TextView)holder.getView(R.id.tv_web_name);

        // The placeholder shows while the image loads, and DiskCacheStrategy.SOURCE keeps the
        // downloaded source data on disk rather than the resized result.
        Glide.with(context).load(webNavigationBean.getImgUrl()).centerCrop().
                placeholder(R.drawable.icon_failedweb_nor).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        v.setText(webNavigationBean.getTitle());
    }

    @Override
    protected void convert(int viewType, ViewHolder holder, Object bean) {
        // The cast assumes the list holds only WebNavigationBean items; any other type throws
        // ClassCastException.
        bindItem(viewType,holder,(WebNavigationBean) bean);
    }


}
