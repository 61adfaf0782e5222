/*
 * Shows stored search queries in a list, one row per history bean, and also acts as the view for
 * its own presenter. Each row gets two handlers: the delete icon forwards the bean to the injected
 * presenter, and the row body sends the query text to the outside listener. Removal arrives back
 * through removeHistory. setupViews must inject the presenter before any delete tap.
 */
package com.evsatix.player.resource.views.adapter;

import android.content.Context;

import com.bfmovies.R;
import com.evsatix.common.adapter.recycler.ViewHolder;
import com.evsatix.player.base.view.adapter.BaseListAdapter;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.resource.presenter.SearchHistoryPresenter;
import com.evsatix.player.resource.views.SearchHistoryView;

import java.util.List;

import javax.inject.Inject;

public class SearchHistoryAdapter extends BaseListAdapter<SearchHistroyBean, SearchHistoryPresenter> implements SearchHistoryView {

    public  interface    OnHistoryClickListener{
        public  void  onHistoryClick(String content);
    }

    public OnHistoryClickListener listener;
    /**
     * Package-private so that the injector and DeleteClickListener can reach it. It is filled only
     * when component.inject runs.
     */
    @Inject
    SearchHistoryPresenter presenter;

    public SearchHistoryAdapter(Context context, List<SearchHistroyBean> listDatas) {
        super(context, R.layout.view_search_hostroy_item, listDatas);
    }

    @Override
    protected void convert(int position, ViewHolder holder, final SearchHistroyBean bean) {
        holder.setText(R.id.tv_search_content,bean.getContent());
        // A new handler is built on every convert, so a recycled row always points at the bean it
        // currently shows.
        holder.setOnClickListener(R.id.iv_delete, new DeleteClickListener(this, bean));
        holder.setOnClickListener(R.id.ll_content, new HistoryItemClickListener(this, bean));
    }

    @Override
    protected void setupViews() {
        // Injection must come before the next line. Copying first would store null into the base
        // class's presenter field.
        component.inject(this);
        super.presenter = presenter;
    }

    @Override
    public void removeHistory(SearchHistroyBean historyBean) {
        // Delegates to the base list's remove, which drops the matching bean from the shown data.
        remove(historyBean);
    }

    /**
     * Returns the current history click listener, or null if setListener was never called.
     */
    public OnHistoryClickListener initComponent() {
        return listener;
    }

    public void setListener(OnHistoryClickListener listener){
        this.listener = listener;
    }
}
