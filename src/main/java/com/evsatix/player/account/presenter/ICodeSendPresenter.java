/*
 * Presenter contract whose methods all come from ShareView, declaring none itself.
 */
package com.evsatix.player.account.presenter;

import com.evsatix.player.account.view2.ShareView;

public interface ICodeSendPresenter extends ShareView {
}
