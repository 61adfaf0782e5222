/*
 * Opens TechnicalSupportActivity when the technical-support row is tapped.
 */
package com.evsatix.player.own.views.impl.fragment;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.own.views.impl.activity.TechnicalSupportActivity;

class TechnicalSupportClickListener implements View.OnClickListener {
    final CenterFragment fragment;

    TechnicalSupportClickListener(CenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), TechnicalSupportActivity.class);
        // Started through the fragment's context with no extra flags, so this works only while the
        // fragment is attached to its activity.
        fragment.getContext().startActivity(intent);
    }
}
