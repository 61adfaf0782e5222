/*
 * Closes the download panel's progress dialog on click, reaching the panel through the parent
 * search-result listener.
 */
package com.evsatix.player.player.util;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SearchResultClickListener parent;

    DismissClickListener(SearchResultClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.panel.progressHud.dismiss();
    }
}
