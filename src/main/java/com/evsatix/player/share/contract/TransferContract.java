/*
 * Presenter contract for finishing a transfer and cancelling one task by path or all tasks.
 */
package com.evsatix.player.share.contract;

import com.evsatix.player.base.presenter.BasePresenter;

public interface TransferContract extends BasePresenter {
    void finishTransfer();
    void cancelTask(String path);
    void cancelAll();
}
