package com.evsatix.common.adapter.recycler;

import android.content.Context;

import java.util.List;

/**
 * BaseRecyclerAdapter that tells the data type of a position, for span lookups.
 */
public abstract class RecyclerAdapter2<T> extends BaseRecyclerAdapter<T> {

    public RecyclerAdapter2(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    public RecyclerAdapter2(Context context, List<T> datas, AdapterConfig<T> config) {
        super(context, datas, config);
    }

    public int getDataType(int position) {
        return getItemViewType(position);
    }
}
