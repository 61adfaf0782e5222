/*
 * Runs the fragment's hideLoadingDialog, reaching the fragment through the FragmentSaveListener
 * that posted this task.
 */
package com.evsatix.player.base.view.impl;

class LoadingHideTask implements Runnable {
    final FragmentSaveListener parent;

    LoadingHideTask(FragmentSaveListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.hideLoadingDialog();
    }
}
