/*
 * Click handler for the download button, which either passes the action straight to the listener
 * or toggles the HUD's download choice list through its in and out animations.
 */
package com.evsatix.player.widget.modialog;

import android.view.View;

class MoPlayDetailHUDClosure7 implements View.OnClickListener {
    final MoPlayDetailHUD hud;

    MoPlayDetailHUDClosure7(MoPlayDetailHUD moPlayDetailHUD) {
        this.hud = moPlayDetailHUD;
    }

    public void onClick(View v) {
        // For a download task the choice list is skipped and the listener is called with two null
        // arguments.
        if (this.hud.isDownloadTask) {
            this.hud.searchListener.enterDownload(null, null);
        } else if (this.hud.downloadChoiceRv.isShown()) {
            this.hud.downloadChoiceRv.startAnimation(this.hud.downloadOutAnim);
        } else if (this.hud.searchResult != null && this.hud.searchResult.getDownloadUrl() != null && this.hud.searchResult.getDownloadUrl().size() > 0) {
            this.hud.downloadChoiceRv.startAnimation(this.hud.downloadInAnim);
        }
    }
}
