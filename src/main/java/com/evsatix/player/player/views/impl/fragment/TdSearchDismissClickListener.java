/*
 * Cancel handler for the mobile-data warning raised in TdSearchListener; it only closes the
 * fragment's progressHud, reached through parent.parent.fragment.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.view.View;

class TdSearchDismissClickListener implements View.OnClickListener {
    final TdSearchListener parent;

    TdSearchDismissClickListener(TdSearchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.fragment.progressHud.dismiss();
    }
}
