/*
 * Opens the hot video details screen, using the adapter's context, for the file id of the bean
 * captured at bind time.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.SearchVideoWrapBean;
import com.evsatix.player.player.views.impl.activity.HotVideoDetailsActivity;

class SearchVideoClickListener implements View.OnClickListener{
    final SearchResultAdapter adapter;
    final SearchVideoWrapBean bean;

    SearchVideoClickListener(SearchResultAdapter adapter, SearchVideoWrapBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        HotVideoDetailsActivity.launch(adapter.context, bean.getSearchVideoBean().getFileId());
    }
}
