/*
 * Handles a click on the area around the quality menu. Removal happens only after the hide
 * animation ends.
 */
package com.evsatix.player.player.util;

import android.view.View;

class SdHdEmptyClickListener implements android.view.View.OnClickListener {
    final SdHdSwitcher switcher;

    SdHdEmptyClickListener(SdHdSwitcher sdhdswitcher) {
        switcher = sdhdswitcher;
    }

    @Override
    public void onClick(View view) {
        // 点击屏幕，退出菜单
        switcher.hide();
    }
}
