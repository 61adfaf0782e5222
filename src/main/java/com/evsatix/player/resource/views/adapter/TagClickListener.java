/*
 * Tag tap handler shared by a hot-words page. It forwards the tapped word to the pager adapter's
 * listener.
 */
package com.evsatix.player.resource.views.adapter;

import com.evsatix.player.widget.TagGroup;

class TagClickListener implements TagGroup.OnTagClickListener {
    final HotWordsPagerAdapter pagerAdapter;

    TagClickListener(HotWordsPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onTagClick(String tag) {
        // The null check makes taps harmless before setListener is called.
        if (pagerAdapter.listener != null) {
            pagerAdapter.listener.onHotWordClick(tag);
        }
    }
}
