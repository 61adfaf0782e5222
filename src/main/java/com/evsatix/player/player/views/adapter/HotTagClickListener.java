/*
 * Forwards a tap on one hot tag's keyword to the adapter's listener, if one is set. The keyword
 * comes from the bean captured when the tag view was built.
 */
package com.evsatix.player.player.views.adapter;

import android.view.View;

import com.evsatix.player.bean.SearchHotBean;

class HotTagClickListener implements View.OnClickListener {
    final HotTagAdapter adapter;
    final SearchHotBean bean;
    HotTagClickListener(HotTagAdapter adapter, SearchHotBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onKeywordSelected(bean.getHotKeyWord());
        }
    }
}
