/*
 * Works in one of two modes, chosen by constructor: one layout for all items, or an AdapterConfig
 * that gives each item its view type, each view type its layout and each item its clickability.
 * onCreateViewHolder inflates the chosen layout and attaches RecyclerAdapter's click handling;
 * onBindViewHolder passes the holder's view type and its item to the subclass's convert.
 */
package com.evsatix.common.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter binding each item into one layout, or into the layout of its type from an AdapterConfig.
 * convert receives the holder's view type, the holder and the item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerAdapter<T> {

    /**
     * Read only when config is null; the config constructor leaves it 0.
     */
    protected int layoutId;
    protected AdapterConfig<T> config;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, List<T> datas, AdapterConfig<T> config) {
        super(context, datas);
        this.config = config;
    }

    protected abstract void convert(int viewType, ViewHolder holder, T item);

    @Override
    public int getItemViewType(int position) {
        if (config != null) {
            return config.getItemViewType(datas.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    protected boolean isEnabled(int position) {
        // Without a config every position is clickable; with one, the config decides, and its
        // defaults answer true.
        return config == null || config.isEnabled(datas.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = config != null ? config.getLayoutId(viewType) : layoutId;
        View itemView = LayoutInflater.from(context).inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(context, itemView);
        bindItemClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder.getItemViewType(), holder, datas.get(position));
    }
}
