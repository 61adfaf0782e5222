/*
 * Error-button handler for TdVideoFragment that resets paging to page 1 and asks the presenter to
 * load that page again.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class TdErrorClickListener implements View.OnClickListener {
    final TdVideoFragment fragment;

    TdErrorClickListener(TdVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        fragment.page = 1;
        fragment.presenter.setPlayState(fragment.page, false);
    }
}
