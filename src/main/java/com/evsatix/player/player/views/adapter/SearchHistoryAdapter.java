/*
 * Backs a search screen list whose first two rows are fixed: hot-search tags at 0 and a header
 * with a clear-all control at 1, followed by the history rows. History rows index into
 * filteredHistory, which holds the entries of allHistory whose text starts with the current
 * keyword, ignoring case. updateHistory replaces the source list and reapplies the keyword,
 * filterHistory changes the keyword, and updateHotList replaces the tags; each then notifies the
 * RecyclerView. User actions reach one SearchHistoryListener through small click classes that read
 * the adapter's listener and filteredHistory at click time.
 */
package com.evsatix.player.player.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.util.DensityUtil;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.SearchHistroyBean;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchHotBean> hotList;//热门搜索
    private List<SearchHistroyBean> allHistory;//所有搜索记录
    /**
     * Package-visible so the click classes can look entries up by index; row position minus 2 is
     * the index here.
     */
    List<SearchHistroyBean> filteredHistory;//搜索记录
    /**
     * May be null; every click class checks it before calling.
     */
    SearchHistoryListener listener;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        hotList = new ArrayList<SearchHotBean>();
        allHistory = new ArrayList<SearchHistroyBean>();
        filteredHistory = new ArrayList<SearchHistroyBean>();
    }

    /**
     * View types come from getItemViewType: 1 is hot tags, 2 is the header, anything else is a
     * history row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == 1) {
            vh = new HotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_hot_search, parent, false));
        } else if (viewType == 2) {
            vh = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_head, parent, false));
        } else {
            vh = new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_searchword_history, parent, false));
        }
        return vh;
    }

    /**
     * Last keyword applied by filterHistory, starting empty so that every entry matches.
     */
    private String keyword = "";
    public List<SearchHistroyBean> getAllHistory() {
        return allHistory;
    }

    /**
     * Replaces the list reference without refiltering or notifying.
     */
    public void setAllHistory(List<SearchHistroyBean> allHistory) {
        this.allHistory = allHistory;
    }

    public List<SearchHistroyBean> getFilteredHistory() {
        return filteredHistory;
    }

    public void setFilteredHistory(List<SearchHistroyBean> filteredHistory) {
        this.filteredHistory = filteredHistory;
    }

    public SearchHistoryListener getListener() {
        return listener;
    }

    public void setListener(SearchHistoryListener listener) {
        this.listener = listener;
    }

    /**
     * Positions map to fixed roles, and history rows use position - 2 as their index into
     * filteredHistory.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // A new tag adapter is built on each bind of row 0 over the live hot list, so
            // updateHotList followed by notifyItemChanged(0) shows new tags.
            HotTagAdapter adapter = new HotTagAdapter(this.hotList);
            adapter.setListener(new HistoryKeywordListener(this));
            ((HotViewHolder) holder).hotFlow.setAdapter(adapter);
            // With no tags, the whole hot block is gone rather than showing an empty frame.
            if (adapter.getCount() == 0) {
                ((HotViewHolder) holder).container.setVisibility(View.GONE);
            } else {
                ((HotViewHolder) holder).container.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            ((HeaderViewHolder) holder).deleteAllText.setOnClickListener(new ClearAllClickListener(this));
            // INVISIBLE rather than GONE keeps the header's layout unchanged when there is no
            // history.
            if (filteredHistory.size() == 0) {
                ((HeaderViewHolder) holder).deleteAllText.setVisibility(View.INVISIBLE);
            } else {
                ((HeaderViewHolder) holder).deleteAllText.setVisibility(View.VISIBLE);
            }
        } else {
            // Example: adapter position 2 is filteredHistory index 0.
            int realPosition = position - 2;
            ((HistoryViewHolder) holder).contentLayout.setOnClickListener(new HistoryItemClickListener(this, realPosition));
            ((HistoryViewHolder) holder).valueText.setText(filteredHistory.get(realPosition).getContent());
            ((HistoryViewHolder) holder).deleteIcon.setOnClickListener(new HistoryDeleteClickListener(this, realPosition));

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((HistoryViewHolder) holder).divider.getLayoutParams();
            // Rows other than the last get a 15 dp divider inset on both sides; the last row's
            // divider runs full width.
            if (realPosition != filteredHistory.size() - 1) {
                lp.setMargins(DensityUtil.dp2px(15.0F), 0, DensityUtil.dp2px(15.0F), 0);
            } else {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    /**
     * Fixed mapping: 0 maps to 1, 1 maps to 2, and all other positions map to 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * The +2 keeps the hot row and the header present even when there is no history.
     */
    @Override
    public int getItemCount() {
        return filteredHistory.size() + 2;
    }

    /**
     * Copies the entries into allHistory and rebuilds filteredHistory against the current keyword.
     * A null argument leaves both lists empty.
     */
    public void updateHistory(List<SearchHistroyBean> all) {
        allHistory.clear();
        filteredHistory.clear();
        if (all != null) {
            allHistory.addAll(all);
            // An empty keyword keeps every entry.
            if (StringUtils.isEmpty(keyword)) {
                filteredHistory.addAll(all);
            }else {
                for (SearchHistroyBean histroyBean : allHistory) {
                    // Case-insensitive prefix test; the length check keeps substring in range. For
                    // example, "Avatar" matches "av", but "Av" does not match "ava".
                    if (histroyBean.getContent().length() >= keyword.length()
                            && histroyBean.getContent().substring(0, keyword.length()).equalsIgnoreCase(keyword)) {
                        filteredHistory.add(histroyBean);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Narrows the current filtered list in place when the new keyword extends the old one.
     * Otherwise it rebuilds from allHistory. Either way it then stores the keyword and refreshes.
     */
    public void filterHistory(String keyword) {
        // A null keyword is treated as empty, which matches every entry.
        if (keyword == null) {
            keyword = "";
        }
        // Example: going from "ab" to "abc" narrows the current matches. Going from "abc" to "ab",
        // or to "xy", rebuilds from allHistory, because entries dropped earlier may match again.
        if (keyword.length() > this.keyword.length() && this.keyword.equalsIgnoreCase(keyword.substring(0, this.keyword.length()))) {
            if (filteredHistory.size() > 0) {
                for (int i = 0; i < filteredHistory.size(); i++) {
                    if (filteredHistory.get(i).getContent().length() < keyword.length()
                            || !filteredHistory.get(i).getContent().substring(0, keyword.length()).equalsIgnoreCase(keyword)) {
                        // Stepping i back after a removal makes the loop check the element that
                        // moved into slot i.
                        filteredHistory.remove(i);
                        i--;
                    }
                }
            }
        }else {
            filteredHistory.clear();
            for (SearchHistroyBean histroyBean : allHistory) {
                if (histroyBean.getContent().length() >= keyword.length()
                        && histroyBean.getContent().substring(0, keyword.length()).equalsIgnoreCase(keyword)) {
                    filteredHistory.add(histroyBean);
                }
            }
        }
        // Stored only after filtering, so the extend-or-rebuild test above always compares against
        // the previous keyword.
        this.keyword = keyword;
        notifyDataSetChanged();
    }
    /**
     * Replaces the tag data in place and redraws only row 0.
     */
    public void updateHotList(List<SearchHotBean> list) {
        hotList.clear();
        if (list != null) {
            hotList.addAll(list);
        }
        notifyItemChanged(0);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView valueText;
        ImageView deleteIcon;
        View divider;

        public HistoryViewHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            valueText = (TextView) view.findViewById(R.id.value_tv);
            deleteIcon = (ImageView) view.findViewById(R.id.delete_iv);
            divider = view.findViewById(R.id.line_v);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TagFlowLayout hotFlow;

        public HotViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_content);
            hotFlow = (TagFlowLayout) view.findViewById(R.id.tfl_hot);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView deleteAllText;

        public HeaderViewHolder(View view) {
            super(view);
            deleteAllText = (TextView) view.findViewById(R.id.search_word_deleteall_tv);
        }
    }

    public interface SearchHistoryListener {
        void onHistoryDelete(SearchHistroyBean bean);

        void onClearAll();

        void onKeywordClick(String keyword);
    }
}
