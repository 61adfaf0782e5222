/*
 * Posted by ActivitySaveListener after a save; it hides the activity's loading dialog, then
 * dismisses the confirm dialog and clears its reference.
 */
package com.evsatix.player.base.view.impl;

class SaveDismissTask implements Runnable {
    final ActivitySaveListener parent;

    SaveDismissTask(ActivitySaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.hideLoadingDialog();
        parent.activity.confirmDialog.dismiss();
        parent.activity.confirmDialog = null;
    }
}
