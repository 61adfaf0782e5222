package com.evsatix.player.player.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.widget.flowlayout.FlowLayout;
import com.evsatix.player.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * Supplies one TextView per hot-search entry to a FlowLayout. The items in the raw list must be
 * SearchHotBean or the cast in getView fails. Each tag gets its own click handler, which reads the
 * listener field at click time, so setting the listener after views exist still takes effect.
 */
public class HotTagAdapter extends TagAdapter {
    HotTagListener listener;

    public interface HotTagListener {
        void onKeywordSelected(String keyword);
    }

    public HotTagAdapter(List datas) {
        super(datas);
    }

    public HotTagListener getListener() {
        return listener;
    }

    public void setListener(HotTagListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return createTagView(parent, position, (SearchHotBean) o);
    }

    /**
     * Inflates without attaching, since the FlowLayout adds the returned view itself, then shows
     * the hot keyword and ties the click to this bean.
     */
    public View createTagView(FlowLayout parent, int position, SearchHotBean bean) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_search, parent, false);
        tv.setText(bean.getHotKeyWord());
        tv.setOnClickListener(new HotTagClickListener(this, bean));
        return tv;
    }

    /**
     * Counts the inherited tag data list directly, the same list passed to the constructor.
     */
    public int getTagCount() {
        return mTagDatas.size();
    }
}
