/*
 * Binds watch beans into recycler rows sized from the screen, loading each item's name and image.
 * As a network listener, it also tracks whether the current connection is something other than
 * Wi-Fi.
 */
package com.evsatix.player.resource.views.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bfmovies.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.common.adapter.recycler.BaseRecyclerAdapter;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.player.bean.WatchBean;
import com.evsatix.player.receiver.NetReceiver;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WatchNetAdapter extends BaseRecyclerAdapter implements NetReceiver.NetStateListener {


    /**
     * Set on each network change, true for every network type other than Wi-Fi.
     */
    public AtomicBoolean notWifi = new AtomicBoolean(false);

    public WatchNetAdapter(Context context, List<WatchBean> list) {
        super(context, list, new WatchItemResolver());
    }

    private int itemWidth;
    private double itemHeight;

    {
        // Runs once per instance after the superclass constructor. For example, a 1080-pixel-wide,
        // 1920-pixel-tall screen gives a width of 360 (integer division) and a height of 480.0.
        itemWidth = DensityUtil.getScreenWidth()/3;
        itemHeight = DensityUtil.getScreenHeight()*0.25;
    }

    @Override
    protected void convert(int viewType, ViewHolder holder, Object bean) {
        bindItem(viewType, holder, (WatchBean) bean);
    }

    protected void bindItem(int viewType, ViewHolder holder, WatchBean watchBean) {
        ViewGroup.LayoutParams layoutParams = holder.getConvertView().getLayoutParams();
        if (layoutParams == null){
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Every row gets the same height, a quarter of the screen, truncated to int.
        layoutParams.height = (int)itemHeight;

        // Only type 10023 rows get a name and an image; type 10024 rows only receive the height.
        if (viewType == 10023){
            holder.setText(R.id.tv_watch_name,watchBean.getName());
            ImageView imageView = (ImageView)holder.getView(R.id.watch_image);
            Glide.with(context).load(watchBean.getUrl()).placeholder(R.drawable.search_img_bg).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(imageView);
        }
    }

    @Override
    public void onNetStateChanged(NetReceiver.NetType netType, NetReceiver.ConnectState state) {
        notWifi.set(netType != NetReceiver.NetType.NET_WIFI);
    }


}
