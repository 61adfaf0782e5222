/*
 * Lets an adapter's convert fill an item view by child id: getView finds a child once and caches
 * it, and each setter casts the cached view to the type it needs and sets one property. Several
 * getters are other names for itemView or the adapter position.
 */
package com.evsatix.common.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Holder of one item view, caching the child views looked up by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; a missing child is stored as null, so it is searched for again on every
     * call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: a wrong target type fails with ClassCastException where the caller assigns
        // the result, not here.
        return (V) view;
    }

    public View findViewById(int viewId) {
        return getView(viewId);
    }

    public void clearViews() {
        views.clear();
    }

    public View getItemView() {
        return itemView;
    }

    public View getConvertView() {
        return itemView;
    }

    public View getRootView() {
        return itemView;
    }

    public int getItemPosition() {
        return getAdapterPosition();
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // The color resource is resolved through the context given at construction.
        view.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setVisible(int viewId, boolean visible) {
        // Hiding uses GONE, so the view gives up its layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, or this cast throws.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setImageUrl(Context context, int viewId, String url) {
        ImageView view = getView(viewId);
        // Loads with the passed context, not the one this holder keeps.
        Glide.with(context).load(url).into(view);
    }

    public void loadImage(Context context, int viewId, String url) {
        setImageUrl(context, viewId, url);
    }
}
