/*
 * setTags replaces all children with one inflated item per string, and each item is wired to
 * report its own text. The listener is read at tap time, so it can be set before or after setTags.
 */
package com.evsatix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bfmovies.R;
import com.evsatix.player.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * Wrapping group of text tags; a tap reports the tag's text.
 */
public class TagGroup extends FlowLayout {

    OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        // Old tags are cleared first, so repeated calls do not pile up; an empty list leaves the
        // group empty.
        removeAllViews();
        for (final String tag : tags) {
            // With attachToRoot false, the item gets this group's layout params but is added only
            // by addView below.
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_tag_group_item, this, false);
            tv.setText(tag);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag);
                    }
                }
            });
            addView(tv);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
