package com.evsatix.common.adapter.recycler;

/**
 * Item types of a multi-layout adapter: the view type of an item, the layout of a view type, whether an item is
 * clickable and whether it spans a whole grid row. Each method has the spellings its implementations use.
 */
public interface AdapterConfig<T> {

    default int getItemViewType(T item, int position) {
        return getItemType(item, position);
    }

    default int getItemType(T item, int position) {
        return 0;
    }

    default int getLayoutId(int viewType) {
        return getLayoutResId(viewType);
    }

    default int getLayoutResId(int viewType) {
        return getLayoutRes(viewType);
    }

    default int getLayoutRes(int viewType) {
        return 0;
    }

    default boolean isEnabled(T item, int position) {
        return isForViewType(item, position);
    }

    default boolean isForViewType(T item, int position) {
        return isSelectable(item, position);
    }

    default boolean isSelectable(T item, int position) {
        return true;
    }

    default boolean isFullSpan(T item, int position) {
        return false;
    }
}
