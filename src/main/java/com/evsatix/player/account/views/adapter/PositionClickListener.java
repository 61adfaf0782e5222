/*
 * Click handler that marks one head image position as selected in its adapter and redraws the
 * whole grid, so the old mark is cleared.
 */
package com.evsatix.player.account.views.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final HeadImgAdapter adapter;
    final int position;

    PositionClickListener(HeadImgAdapter headImgAdapter1, int position1) {
        adapter = headImgAdapter1;
        position = position1;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
