/*
 * Narrows the recycler adapter's click callback to a view plus its adapter position.
 */
package com.evsatix.player.base;

import android.view.View;

import com.evsatix.common.adapter.recycler.RecyclerAdapter;

public interface IItemClickListener extends RecyclerAdapter.ItemClickListener {
    void onItemClick(View v, int position);
}
