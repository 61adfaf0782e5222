/*
 * Presenter contract made only of DownloadView's methods, with nothing added.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.DownloadView;

public interface IMessageListPresenter extends DownloadView {
}
