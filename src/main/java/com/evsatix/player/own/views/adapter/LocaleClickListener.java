/*
 * Turns a tap on a locale row into adapter state. Row 0 turns on automatic locale, and any other
 * row selects the area at position - 1, so position 3 picks areas index 2. Both setters redraw the
 * list.
 */
package com.evsatix.player.own.views.adapter;

import android.view.View;

class LocaleClickListener implements View.OnClickListener {
    final LocaleSettingAdapter adapter;
    final int position;

    LocaleClickListener(LocaleSettingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            adapter.setAutoLocale(true);
        } else {
            adapter.setCurrentAreaCode(adapter.areas.get(position - 1).getAreaCode());
        }

    }
}
