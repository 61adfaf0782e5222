/*
 * Shows a ranked list of hot search keywords. loadHotList replaces the data, orders it by
 * descending score and drops one entry from lists longer than ten. Binding styles the first three
 * rows with medal images and numbers the rest from 4. Taps go through SearchHotClickListener to
 * the listener with the index and bean.
 */
package com.evsatix.player.player.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.common.util.StringUtils;
import com.evsatix.player.bean.SearchHotBean;
import com.evsatix.player.player.util.DeviceModelConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter {
    SearchHotListener  listener;
    List<SearchHotBean> hotList = new ArrayList<>();

    public SearchHotListener getListener() {
        return listener;
    }

    public void setListener(SearchHotListener listener) {
        this.listener = listener;
    }

    public SearchHotViewHolder createHotViewHolder(ViewGroup parent, int viewType){
        // Inflating with a null parent means the root layout attributes from the XML are not
        // applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_hot_list, null);
        return new SearchHotViewHolder(v);
    }

    public void bindHotViewHolder(SearchHotViewHolder viewHolder, int position){
        viewHolder.contentLayout.setOnClickListener(new SearchHotClickListener(this, position));
        // Indexes 0, 1 and 2 get a visible medal icon and a matching background with the number
        // hidden; from index 3 on, the text shows position+1, so the fourth row reads 4.
        if (position == 0){
            viewHolder.rankFrontImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so every row keeps the
            // same layout.
            viewHolder.rankNormalText.setVisibility(View.INVISIBLE);
            viewHolder.rankFrontImage.setImageResource(R.drawable.icon_gold);
            viewHolder.coverImage.setImageResource(R.drawable.shape_search_hot_bg_front_gold);
        }else if (position == 1){
            viewHolder.rankFrontImage.setVisibility(View.VISIBLE);
            viewHolder.rankNormalText.setVisibility(View.INVISIBLE);
            viewHolder.rankFrontImage.setImageResource(R.drawable.icon_silver);
            viewHolder.coverImage.setImageResource(R.drawable.shape_search_hot_bg_front_silver);
        }else if (position == 2){
            viewHolder.rankFrontImage.setVisibility(View.VISIBLE);
            viewHolder.rankNormalText.setVisibility(View.INVISIBLE);
            viewHolder.rankFrontImage.setImageResource(R.drawable.icon_copper);
            viewHolder.coverImage.setImageResource(R.drawable.shape_search_hot_bg_front_copper);
        }else{
            viewHolder.rankFrontImage.setVisibility(View.INVISIBLE);
            viewHolder.rankNormalText.setVisibility(View.VISIBLE);
            viewHolder.rankNormalText.setText(String.valueOf(position+1));
            viewHolder.coverImage.setImageResource(R.drawable.shape_search_hot_bg_front_normal);
        }
        // An empty value skips setText, leaving the view's current text in place.
        if (StringUtils.isNotEmpty((Object) hotList.get(position).getHotKeyWord())){
            viewHolder.valueText.setText(hotList.get(position).getHotKeyWord());
        }
        if (StringUtils.isNotEmpty((Object) hotList.get(position).getSumToString())){
            viewHolder.sumText.setText(hotList.get(position).getSumToString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHotViewHolder((SearchHotViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    class SearchHotViewHolder extends RecyclerView.ViewHolder{
        LinearLayout contentLayout;
        ImageView rankFrontImage;
        TextView rankNormalText;
        ImageView coverImage;
        TextView valueText;
        TextView sumText;

        public SearchHotViewHolder(View itemView) {
            super(itemView);

            contentLayout = (LinearLayout)itemView.findViewById(R.id.content_ll);
            rankFrontImage = (ImageView)itemView.findViewById(R.id.rank_front_iv);
            rankNormalText = (TextView)itemView.findViewById(R.id.rank_nor_tv);
            coverImage = (ImageView)itemView.findViewById(R.id.cover_riv);
            valueText = (TextView)itemView.findViewById(R.id.value_tv);
            sumText = (TextView)itemView.findViewById(R.id.sum_tv);
        }
    }

    /**
     * Receives the tapped index and its bean.
     */
    public interface SearchHotListener{
        public void onHotItemClick(int pos, SearchHotBean hotBean);
    }

    public void loadHotList(List<SearchHotBean> datas){
        // A null list leaves the adapter empty.
        hotList.clear();
        if (datas != null){
            hotList.addAll(datas);
            // sort by score, highest first
            for (int i=0;i<hotList.size();i++){
                // Selection sort: each pass swaps the highest score from index i onward into i.
                // Only a strictly greater score moves maxPos, so among equal scores the earlier
                // one wins. Scores 3, 9, 5 become 9, 3, 5 and then 9, 5, 3.
                int maxPos = i;
                for (int j=i; j<hotList.size(); j++){
                    if (hotList.get(maxPos).getScore() < hotList.get(j).getScore()){
                        maxPos = j;
                    }
                }
                SearchHotBean bean = hotList.get(maxPos);
                hotList.set(maxPos, hotList.get(i));
                hotList.set(i, bean);
            }

            // With more than ten entries exactly one is removed: the second-to-last when
            // DeviceModelConfig.matched is set, otherwise the last. For 12 sorted entries that is
            // index 10 or 11, so 11 remain either way.
            if (hotList.size() > 10){
                if (DeviceModelConfig.matched){
                    hotList.remove(hotList.size()-2);
                }else{
                    hotList.remove(hotList.size()-1);
                }
            }
        }

        notifyDataSetChanged();
    }
}
