/*
 * Builds one page of hot search words per HotWords entry. Each page inflates a TagGroup, fills it
 * with that entry's words, and sends tag taps through TagClickListener to the adapter's public
 * listener.
 */
package com.evsatix.player.resource.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bfmovies.R;
import com.evsatix.player.base.view.adapter.BasePagerAdapter;
import com.evsatix.player.bean.HotWords;
import com.evsatix.player.widget.TagGroup;

import java.util.List;

public class HotWordsPagerAdapter extends BasePagerAdapter<HotWords> {
    public  interface  OnHotWordClickListener{
        public  void  onHotWordClick(String hot);
    }
    /**
     * Left public and read at tap time by TagClickListener. Setting it after pages exist still
     * takes effect, and null makes taps do nothing.
     */
    public OnHotWordClickListener listener;
    public HotWordsPagerAdapter(Context context, List<HotWords> datas) {
        super(context, datas);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // items is the list held by BasePagerAdapter. The position must be within its size.
        HotWords hotWords = items.get(position);
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_search_hot_word_item, container, false);
        TagGroup tagGroup = (TagGroup) itemView.findViewById(R.id.tag_group_hot_word);
        tagGroup.setTags(hotWords.getHotWordStrs());
        // -1 is the value of MATCH_PARENT, so the page fills the container in both width and
        // height.
        container.addView(itemView,-1,-1);
        tagGroup.setOnTagClickListener(new TagClickListener(this));
        // The inflated view itself is returned as the page key that the pager uses to recognize
        // this page later.
        return itemView;
    }

    public void setListener(OnHotWordClickListener listener) {
        this.listener = listener;
    }
}
